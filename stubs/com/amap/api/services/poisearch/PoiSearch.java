// Stand-in for the AMap services SDK's PoiSearch (com.amap.api.services.poisearch): keyword search in the place list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.Place;

import java.util.ArrayList;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		final String query;
		final String city;

		/**
		 * ctgr is ignored here, while the AMap SDK limits results to this category.
		 */
		public Query(String query, String ctgr, String city) {
			this.query = query;
			this.city = city;
		}
	}

	private final Handler handler;
	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		handler = new Handler(context.getMainLooper());
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	/** Places matching the keyword (see Place.search), on a background thread; answers on the main looper. */
	public void searchPOIAsyn() {
		new Thread(() -> {
			final ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
			for (Place p : Place.search(query.query, query.city)) {
				pois.add(new PoiItem(p.point, p.name, p.address));
			}
			handler.post(() -> listener.onPoiSearched(new PoiResult(pois), 0));
		}).start();
	}
}
