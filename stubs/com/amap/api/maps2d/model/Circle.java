// Stand-in for the AMap 2D map SDK's Circle (com.amap.api.maps2d.model): kept in its map's list.
package com.amap.api.maps2d.model;

import java.util.List;

public class Circle {
	private final List<Circle> map;
	private final LatLng center;
	private final double radius;

	public Circle(CircleOptions options, List<Circle> map) {
		this.map = map;
		center = options.center;
		radius = options.radius;
		map.add(this);
	}

	public LatLng getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}

	public void remove() {
		map.remove(this);
	}
}
