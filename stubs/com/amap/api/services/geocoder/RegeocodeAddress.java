// Stand-in for the AMap services SDK's RegeocodeAddress (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
	private final String formatAddress;
	private final String cityCode;

	RegeocodeAddress(String formatAddress, String cityCode) {
		this.formatAddress = formatAddress;
		this.cityCode = cityCode;
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getCityCode() {
		return cityCode;
	}
}
