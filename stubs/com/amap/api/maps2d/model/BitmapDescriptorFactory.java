// Stand-in for the AMap 2D map SDK's BitmapDescriptorFactory (com.amap.api.maps2d.model).
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(bitmap);
	}
}
