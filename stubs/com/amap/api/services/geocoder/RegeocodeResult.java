// Stand-in for the AMap services SDK's RegeocodeResult (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
	private final RegeocodeAddress address;

	RegeocodeResult(RegeocodeAddress address) {
		this.address = address;
	}

	public RegeocodeAddress getRegeocodeAddress() {
		return address;
	}
}
