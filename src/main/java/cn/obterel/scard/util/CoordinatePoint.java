/*
 * Immutable latitude and longitude pair returned by CoordinateConverter; both values are set once
 * in the constructor.
 */
package cn.obterel.scard.util;

public class CoordinatePoint {

	private final double latitude;
	private final double longitude;

	public CoordinatePoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
