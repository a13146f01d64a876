package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class PlatformInfo {
	int id;
	String name;
	String code;

	String extra;

	public PlatformInfo(int id, String name, String code, String extra) {
		this.id = id;
		this.name = name;
		this.code = code;
		this.extra = extra;
	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return id;
	}

	/** The cart groups' discount slot carries the user id. */
	public int getDiscount() {
		return id;
	}

	/** The avatar URL is the code; "" means no avatar. */
	public String getAvatar() {
		return code;
	}

	public void setAvatar(String avatar) {
		this.code = avatar;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/** The membership end time (end_time) is the extra. */
	public String getEndTime() {
		return extra;
	}

	/**
	 * Writes id, then name, code and extra; PlatformDatabase.loadPlatform reads them back in this
	 * exact order.
	 */
	public byte[] toBytes() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bytes = null;

		try {
			dos.writeInt(id);
			dos.writeUTF(name);
			dos.writeUTF(code);
			dos.writeUTF(extra);
			bytes = baos.toByteArray();
		} catch (Exception e) {
			bytes = null;
		}

		return bytes;
	}
}
