/*
 * Bridges the paging list view's load-more callback to the notifications fragment, asking for
 * another page only while the view still reports more items.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.widget.PagingListView;

class NotificationsLoadMoreListener implements PagingListView.OnLoadMoreListener {

	final NotificationsFragment fragment;
	
	NotificationsLoadMoreListener(NotificationsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		// The flag is the one set by the last onFinishLoading call.
		if (fragment.mListView.hasMoreItems()) {
			fragment.loadNotifications(false);
		}
	}

}
