// Stand-in for the location SDK's fix: coordinates and, when asked for, the address around them.
package com.tencent.map.geolocation;

public class TencentLocation {
	public static final int ERROR_OK = 0;

	private final double latitude;
	private final double longitude;
	private final String nation;
	private final String province;
	private final String city;
	private final String district;
	private final String street;
	private final String streetNo;

	TencentLocation(double latitude, double longitude, String nation, String province, String city,
			String district, String street, String streetNo) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.nation = nation;
		this.province = province;
		this.city = city;
		this.district = district;
		this.street = street;
		this.streetNo = streetNo;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getNation() {
		return nation;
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

	/** Android's address records have no town level. */
	public String getTown() {
		return "";
	}

	/** Android's address records have no village level. */
	public String getVillage() {
		return "";
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNo() {
		return streetNo;
	}

	@Override
	public String toString() {
		return "TencentLocation{" + latitude + "," + longitude + " " + nation + " " + province + " " + city
				+ " " + district + " " + street + " " + streetNo + "}";
	}
}
