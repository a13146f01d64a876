package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class PlatformInfo {
	int id;
	String name;
	String logo;

	String endTime;

	public PlatformInfo(int id, String name, String logo, String endTime) {
		this.id = id;
		this.name = name;
		this.logo = logo;
		this.endTime = endTime;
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

	/** The avatar URL is the logo; "" means no avatar. */
	public String getAvatar() {
		return logo;
	}

	public void setAvatar(String avatar) {
		this.logo = avatar;
	}

	public void setCode(String code) {
		this.logo = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return logo;
	}

	/** The membership end time (end_time). */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * Writes id, then name, logo and endTime; PlatformDatabase.loadPlatform reads them back in this
	 * exact order.
	 */
	public byte[] toBytes() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bytes = null;

		try {
			dos.writeInt(id);
			dos.writeUTF(name);
			dos.writeUTF(logo);
			dos.writeUTF(endTime);
			bytes = baos.toByteArray();
		} catch (Exception e) {
			bytes = null;
		}

		return bytes;
	}
}
