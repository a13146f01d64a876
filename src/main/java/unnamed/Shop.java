/*
 * Holds one listed shop: id, name, description, phone, image URL, address and coordinates, all set
 * once by the constructor and read through getters.
 */
package unnamed;

/**
 * A shop as listed.
 */
public class Shop {

	int sid;
	String name;
	String desc;
	String mobile;
	String imageUrl;
	String address;
	/**
	 * The constructor takes latitude before longitude; swapping the arguments would misplace the
	 * shop.
	 */
	double latitude;
	double longitude;

	public Shop(int sid, String name, String desc, String mobile, String imageUrl,
			String address, double latitude, double longitude) {
		this.sid = sid;
		this.name = name;
		this.desc = desc;
		this.mobile = mobile;
		this.imageUrl = imageUrl;
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getSid() {
		return sid;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
