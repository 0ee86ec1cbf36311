// Stand-in for the AMap 2D map SDK's UiSettings (com.amap.api.maps2d).
package com.amap.api.maps2d;

public class UiSettings {
	private boolean zoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return zoomControlsEnabled;
	}
}
