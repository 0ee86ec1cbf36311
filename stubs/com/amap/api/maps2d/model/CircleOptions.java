// Stand-in for the AMap 2D map SDK's CircleOptions (com.amap.api.maps2d.model).
package com.amap.api.maps2d.model;

public class CircleOptions {
	LatLng center;
	double radius;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	/**
	 * Ignored here, unlike the AMap SDK, which draws with it.
	 */
	public CircleOptions fillColor(int color) {
		return this;
	}

	public CircleOptions strokeColor(int color) {
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		return this;
	}
}
