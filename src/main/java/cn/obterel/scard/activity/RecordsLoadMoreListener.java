/*
 * Links the paging list's load-more event to RecordsActivity.loadRecords, and asks for another
 * page only while the list still reports more items.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.widget.PagingListView;

class RecordsLoadMoreListener implements PagingListView.OnLoadMoreListener {

	private final RecordsActivity activity;

	RecordsLoadMoreListener(RecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (activity.mListView.hasMoreItems()) {
			activity.loadRecords();
		}
	}

}
