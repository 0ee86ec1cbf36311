// Stand-in for the AMap location SDK's LocationManagerProxy (com.amap.api.location): reports the first place of the place list.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.Place;

public class LocationManagerProxy {
	private final Handler handler;
	private Runnable updates;

	private LocationManagerProxy(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/**
	 * Empty here; the AMap SDK toggles GPS use.
	 */
	public void setGpsEnable(boolean enable) {
	}

	/** A fix now on the main looper, then one every minTime ms until removeUpdates. */
	public void requestLocationData(final String provider, final long minTime, float minDistance, final AMapLocationListener listener) {
		removeUpdates(listener);
		updates = new Runnable() {
			@Override
			public void run() {
				Place p = Place.all().get(0);
				listener.onLocationChanged(new AMapLocation(provider, p.point.getLatitude(), p.point.getLongitude(), p.cityCode, 0));
				handler.postDelayed(this, minTime);
			}
		};
		handler.post(updates);
	}

	/**
	 * The listener is ignored: all pending updates stop, unlike the AMap SDK's per-listener
	 * removal.
	 */
	public void removeUpdates(AMapLocationListener listener) {
		handler.removeCallbacks(updates);
		updates = null;
	}

	public void destroy() {
		removeUpdates(null);
	}
}
