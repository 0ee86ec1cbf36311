package cn.obterel.scard.activity;

import cn.obterel.scard.meta.RecordVO;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.Header;

class RecordsResponseHandler extends com.b.a.a.ax {

	private final RecordsActivity activity;

	RecordsResponseHandler(RecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int i, Header[] headers, String s) {
		com.a.a.k client = new com.a.a.k();
		RecordVO[] vos = client.a(s, RecordVO[].class);
		// A page of 20 or more rows means more may follow; for example, 20 rows keeps paging and
		// 19 ends it.
		boolean hasMore = vos != null && vos.length >= 20;
		ArrayList<RecordVO> datas = vos != null ? new ArrayList<RecordVO>(Arrays.asList(vos)) : new ArrayList<RecordVO>();
		activity.mListView.onFinishLoading(hasMore, datas);
	}

	@Override
	public void a(int i, Header[] headers, String s, Throwable throwable) {
		// On failure, paging stops and null is passed as the data.
		activity.mListView.onFinishLoading(false, null);
	}

}
