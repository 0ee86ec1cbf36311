// Stand-in for the AMap 2D map SDK's MapView (com.amap.api.maps2d): an empty map area holding an AMap.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final AMap map = new AMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(232, 232, 232));
	}

	public AMap getMap() {
		return map;
	}

	/**
	 * Does nothing here; the AMap SDK's MapView creates its map here.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}
}
