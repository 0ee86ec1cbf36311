/*
 * Adds a loading footer at construction and installs its own scroll listener. That listener
 * forwards to any listener the caller sets and triggers loadMore at the end of the list. The
 * caller answers onLoadMore with onFinishLoading, which clears the loading flag, updates whether
 * more pages follow and appends the page to the BaseListAdapter. hasMoreItems starts false, so
 * setHasMoreItems(true) must come before setPagingableListener for the first page to be asked for.
 */
package cn.obterel.scard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.njtgzn.Scard.R;

import java.util.List;

/**
 * ListView that asks its OnLoadMoreListener for the next page when scrolled to its end, with a
 * loading footer while more items may follow. The first page is asked for when the listener is set.
 */
public class PagingListView extends ListView {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private boolean isLoading;
	private boolean hasMoreItems;
	private OnLoadMoreListener pagingableListener;
	private OnScrollListener onScrollListener;
	private final View loadingView;

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadingView = LayoutInflater.from(context).inflate(R.layout.loading_view, this, false);
		addFooterView(loadingView, null, false);
		// The real listener goes to super, and the override below only stores the caller's, so
		// setting one never disables paging.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				// Only a list holding items pages on; an emptied list waits for its caller's load.
				if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadMore();
				}
			}
		});
	}

	private void loadMore() {
		// isLoading blocks repeat calls while scroll events keep arriving, until onFinishLoading
		// clears it.
		if (pagingableListener != null && hasMoreItems && !isLoading) {
			isLoading = true;
			pagingableListener.onLoadMore();
		}
	}

	public void setPagingableListener(OnLoadMoreListener listener) {
		pagingableListener = listener;
		loadMore();
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	public boolean hasMoreItems() {
		return hasMoreItems;
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		if (!hasMoreItems) {
			removeFooterView(loadingView);
		} else if (getFooterViewsCount() == 0) {
			addFooterView(loadingView, null, false);
		}
	}

	public void onFinishLoading(boolean hasMoreItems, List<?> newItems) {
		isLoading = false;
		setHasMoreItems(hasMoreItems);
		if (newItems != null) {
			ListAdapter adapter = getAdapter();
			// When there is a footer, ListView wraps the adapter; the unwrapped adapter must be a
			// BaseListAdapter or the cast fails.
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			((BaseListAdapter<?>) adapter).addMoreItems(newItems);
		}
	}
}
