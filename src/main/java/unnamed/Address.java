package unnamed;

import java.io.Serializable;

/**
 * One delivery address of the user, as the address_in list gives it: the region by name only.
 * Serializable so that the edit screen gets it as the "address" extra.
 */
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	int id;
	String name;
	String province;
	String city;
	String district;
	String detailAddress;
	String mobile;

	public Address(int id, String name, String province, String city,
			String district, String detailAddress, String mobile) {
		this.id = id;
		this.name = name;
		this.province = province;
		this.city = city;
		this.district = district;
		this.detailAddress = detailAddress;
		this.mobile = mobile;
	}

	public int getId() {
		return id;
	}

	/** The consignee. */
	public String getName() {
		return name;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	/** The street address. */
	public String getDetailAddress() {
		return detailAddress;
	}

	public String getMobile() {
		return mobile;
	}
}
