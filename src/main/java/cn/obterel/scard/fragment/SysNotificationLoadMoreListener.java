/*
 * Requests the next page of system notifications when the paging list reaches its end, and does
 * nothing once the list reports no more items.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.widget.PagingListView;

class SysNotificationLoadMoreListener
implements PagingListView.OnLoadMoreListener {
    final SysNotificationFragment fragment;

    SysNotificationLoadMoreListener(SysNotificationFragment sysNotificationFragment) {
        fragment = sysNotificationFragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.mListView.hasMoreItems()) {
            fragment.loadNextPage();
        }
    }
}
