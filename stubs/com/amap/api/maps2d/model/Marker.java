// Stand-in for the AMap 2D map SDK's Marker (com.amap.api.maps2d.model): kept in its map's list.
package com.amap.api.maps2d.model;

import java.util.List;

public class Marker {
	private final List<Marker> map;
	private LatLng position;
	private final BitmapDescriptor icon;

	public Marker(MarkerOptions options, List<Marker> map) {
		this.map = map;
		position = options.position;
		icon = options.icon;
		map.add(this);
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void remove() {
		map.remove(this);
	}

	public void destroy() {
		remove();
	}
}
