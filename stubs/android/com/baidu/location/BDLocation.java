/*
 * Stand-in for com.baidu.location.BDLocation (the Baidu location SDK, which is not served by a
 * package registry). Written from what IndexFragment and BBSPostActivity read: latitude,
 * longitude, city and province. The coordinates are the device's own (WGS84); city and province
 * come from the device's Geocoder and are null when it has no answer.
 */
package com.baidu.location;

public class BDLocation {

	private final double mLatitude;
	private final double mLongitude;
	private final String mCity;
	private final String mProvince;

	BDLocation(double latitude, double longitude, String city, String province) {
		mLatitude = latitude;
		mLongitude = longitude;
		mCity = city;
		mProvince = province;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public String getCity() {
		return mCity;
	}

	public String getProvince() {
		return mProvince;
	}
}
