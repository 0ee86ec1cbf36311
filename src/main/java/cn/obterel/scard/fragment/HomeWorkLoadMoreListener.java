/*
 * Asks the homework fragment for another page when its paging list reaches the end, but only while
 * the list reports more items.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.widget.PagingListView;

class HomeWorkLoadMoreListener implements PagingListView.OnLoadMoreListener {
    final HomeWorkFragment fragment;

    HomeWorkLoadMoreListener(HomeWorkFragment homeWorkFragment) {
        fragment = homeWorkFragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.mListView.hasMoreItems()) {
            fragment.loadMore();
        }
    }
}
