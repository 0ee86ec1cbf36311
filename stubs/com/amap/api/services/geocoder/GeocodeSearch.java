// Stand-in for the AMap services SDK's GeocodeSearch (com.amap.api.services.geocoder): answers from the place list.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
	public static final String AMAP = "autonavi";
	public static final String GPS = "gps";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private final Handler handler;
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/** Places matching the name (see Place.search), on a background thread; answers on the main looper. */
	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		new Thread(() -> {
			final List<GeocodeAddress> list = new ArrayList<GeocodeAddress>();
			for (Place p : Place.search(query.locationName, query.city)) {
				list.add(new GeocodeAddress(p.point, p.address));
			}
			handler.post(() -> listener.onGeocodeSearched(new GeocodeResult(list), 0));
		}).start();
	}

	/** The place nearest the point, on a background thread; answers on the main looper. */
	public void getFromLocationAsyn(final RegeocodeQuery query) {
		new Thread(() -> {
			Place p = Place.nearest(query.point);
			final RegeocodeAddress address = new RegeocodeAddress(p.address, p.cityCode);
			handler.post(() -> listener.onRegeocodeSearched(new RegeocodeResult(address), 0));
		}).start();
	}
}
