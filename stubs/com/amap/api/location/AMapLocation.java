// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final String cityCode;
	private final AMapLocException exception;

	AMapLocation(String provider, double latitude, double longitude, String cityCode, int errorCode) {
		super(provider);
		setLatitude(latitude);
		setLongitude(longitude);
		setTime(System.currentTimeMillis());
		this.cityCode = cityCode;
		exception = new AMapLocException(errorCode);
	}

	public String getCityCode() {
		return cityCode;
	}

	public AMapLocException getAMapException() {
		return exception;
	}
}
