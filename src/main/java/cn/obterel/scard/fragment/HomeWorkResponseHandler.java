/*
 * Turns the JSON reply for a homework page into a list and passes it to the owning fragment's
 * paging list view. A full page means more may follow. A failed request ends paging with no items.
 * The list view is read at reply time, so a view destroyed in the meantime is skipped.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.meta.HomeWorkVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

class HomeWorkResponseHandler extends TextHttpResponseHandler {
	
	final HomeWorkFragment fragment;
	
	HomeWorkResponseHandler(HomeWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// Gson reads the body as an array, so a reply that is not a JSON array throws here. An
		// empty body yields null.
		HomeWorkVO[] list = new Gson().fromJson(responseString, HomeWorkVO[].class);
		// A page holding at least PAGE_SIZE entries may have more behind it; a shorter page, or
		// none at all, ends paging.
		boolean hasMoreItems = list != null && list.length >= HomeWorkFragment.PAGE_SIZE;
		// Starts empty so a null parse still hands the view an empty list rather than null.
		List<? extends Serializable> items = new ArrayList<HomeWorkVO>();
		if (list != null) {
			items = new ArrayList<HomeWorkVO>(Arrays.asList(list));
		}
		// A view destroyed before the reply has no list left to fill.
		if (fragment.mListView != null)
			fragment.mListView.onFinishLoading(hasMoreItems, items);
		System.out.println(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		if (fragment.mListView == null) return;
		// Passing false stops further load-more calls, and null signals that no items arrived.
		fragment.mListView.onFinishLoading(false, null);
	}

}
