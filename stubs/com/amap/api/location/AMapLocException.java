// Stand-in for the AMap location SDK's error holder (AMapLocation.getAMapException()).
package com.amap.api.location;

public class AMapLocException {
	private final int errorCode;

	AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
