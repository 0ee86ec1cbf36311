/*
 * Parses a JSON array of RecordVO and hands each page to the records screen's paging list through
 * onFinishLoading, with a flag saying whether more may follow.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.meta.RecordVO;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.Header;

class RecordsResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	private final RecordsActivity activity;

	RecordsResponseHandler(RecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		RecordVO[] vos = gson.fromJson(responseString, RecordVO[].class);
		// A page of 20 or more records signals more to come; 19 records, or none, does not.
		boolean hasMore = vos != null && vos.length >= 20;
		// A null parse, as for an empty body, becomes an empty list instead of null.
		ArrayList<RecordVO> datas = vos != null ? new ArrayList<RecordVO>(Arrays.asList(vos)) : new ArrayList<RecordVO>();
		// A screen destroyed before the reply has no list left to fill.
		if (activity.mListView == null) return;
		activity.mListView.onFinishLoading(hasMore, datas);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		if (activity.mListView == null) return;
		// On failure the list gets false and a null list, so no further page is flagged.
		activity.mListView.onFinishLoading(false, null);
	}

}
