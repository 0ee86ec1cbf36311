/*
 * Parses a notifications reply and hands the items to the fragment's paging list view. It accepts
 * either a JSON array or a single object. A reply that fits neither, or a failed request, ends
 * paging.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.meta.NotificationVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

class NotificationsResponseHandler extends TextHttpResponseHandler {
	
	final NotificationsFragment fragment;
	
	NotificationsResponseHandler(final NotificationsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		NotificationVO[] list;
		// The first attempt reads an array.
		try {
			list = new Gson().fromJson(responseString, NotificationVO[].class);
		} catch (Exception e) {
			// Reset first so that a failure in the fallback below leaves list null, not stale.
			list = null;
			try {
				// The fallback wraps a lone object in a one-element array, so a single
				// notification still gets displayed. That list is shorter than PAGE_SIZE whenever
				// PAGE_SIZE is above one.
				NotificationVO temp = new Gson().fromJson(responseString,
						NotificationVO.class);
				list = new NotificationVO[] { temp };
			} catch (Exception e1) {
			}
		}
		// A full page, meaning length at least PAGE_SIZE, keeps paging on. Null from both failed
		// parses gives false and an empty list.
		boolean hasMoreItems = list != null && list.length >= NotificationsFragment.PAGE_SIZE;
		List<? extends Serializable> items = new ArrayList<NotificationVO>();
		if (list != null) {
			items = new ArrayList<NotificationVO>(Arrays.asList(list));
		}
		// A view destroyed before the reply has no list left to fill.
		if (fragment.mListView == null) return;
		fragment.mListView.onFinishLoading(hasMoreItems, items);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		if (fragment.mListView == null) return;
		fragment.mListView.onFinishLoading(false, null);
	}

}
