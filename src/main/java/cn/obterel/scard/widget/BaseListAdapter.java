/*
 * Keeps the rows in a public list; clear and addMoreItems change the list and refresh the views.
 */
package cn.obterel.scard.widget;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items that PagingListView appends pages to.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public List<T> items = new ArrayList<T>();

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	void addMoreItems(List<?> newItems) {
		// The cast checks nothing, so callers of PagingListView must pass items of type T.
		items.addAll((List<T>) newItems);
		notifyDataSetChanged();
	}
}
