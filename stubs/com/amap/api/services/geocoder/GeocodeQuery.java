// Stand-in for the AMap services SDK's GeocodeQuery (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
	final String locationName;
	final String city;

	public GeocodeQuery(String locationName, String city) {
		this.locationName = locationName;
		this.city = city;
	}
}
