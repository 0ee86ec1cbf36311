// Stand-in for the AMap 2D map SDK's CameraUpdate (com.amap.api.maps2d): a new position or a zoom step.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdate {
	private final CameraPosition position;
	private final float zoomBy;

	CameraUpdate(CameraPosition position, float zoomBy) {
		this.position = position;
		this.zoomBy = zoomBy;
	}

	CameraPosition apply(CameraPosition current) {
		if (position != null) {
			return position;
		}
		float zoom = Math.max(3, Math.min(19, current.zoom + zoomBy));
		return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
	}
}
