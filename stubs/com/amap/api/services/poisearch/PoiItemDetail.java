// Stand-in for the AMap services SDK's PoiItemDetail (com.amap.api.services.poisearch).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class PoiItemDetail extends PoiItem {
	public PoiItemDetail(LatLonPoint point, String title, String snippet) {
		super(point, title, snippet);
	}
}
