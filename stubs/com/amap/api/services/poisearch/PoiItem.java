// Stand-in for the AMap services SDK's PoiItem (com.amap.api.services.poisearch).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class PoiItem {
	private final LatLonPoint point;
	private final String title;
	private final String snippet;

	public PoiItem(LatLonPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
