// Stand-in for the AMap 2D map SDK's Polyline (com.amap.api.maps2d.model): kept in its map's list.
package com.amap.api.maps2d.model;

import java.util.List;

public class Polyline {
	private final List<Polyline> map;
	private final List<LatLng> points;

	public Polyline(PolylineOptions options, List<Polyline> map) {
		this.map = map;
		points = options.points;
		map.add(this);
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void remove() {
		map.remove(this);
	}
}
