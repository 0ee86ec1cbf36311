// Stand-in for the AMap 2D map SDK's CameraUpdateFactory (com.amap.api.maps2d).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(new CameraPosition(latLng, zoom, 0, 0), 0);
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position, 0);
	}

	public static CameraUpdate zoomIn() {
		return new CameraUpdate(null, 1);
	}

	public static CameraUpdate zoomOut() {
		return new CameraUpdate(null, -1);
	}
}
