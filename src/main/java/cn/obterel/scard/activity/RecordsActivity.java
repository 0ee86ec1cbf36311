/*
 * Lists check-in records for a device in a paging list, 20 at a time. The list starts marked as
 * having more items, and its load-more listener is given this activity, whose loadRecords requests
 * the next page. The response handler is given the activity too.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.RecordsAdaper;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.PagingListView;

import com.njtgzn.Scard.R;

public class RecordsActivity extends Activity {

	private static final int PAGE_SIZE      = 20;

	@Bind(R.id.txt_title) TextView titleView;
	@Bind(R.id.list_records) PagingListView mListView;

	RecordsAdaper adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_records);
		ButterKnife.bind(this);

		// The title is the selected device's name followed by a fixed suffix.
		titleView.setText(SCardApplication.getInstance().getSelectedDevice().getDeviceName() + "考勤");
		adapter = new RecordsAdaper();
		mListView.setAdapter(adapter);
		mListView.setHasMoreItems(true);
		mListView.setPagingableListener(new RecordsLoadMoreListener(this));
	}

	@OnClick(R.id.img_back)
	void clickBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	/**
	 * Uses the "deviceId" intent extra when it is non-empty, otherwise the selected device id from
	 * the user object turned into text. The page cursor is the time of the last record already in
	 * the adapter. Example: with 20 records loaded, record 19's time is sent. If reading the last
	 * record throws, as with an empty adapter, the current time is sent instead.
	 */
	final void loadRecords() {
		Intent intent = getIntent();
		String deviceId = intent.getStringExtra("deviceId");
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "";
		}
		String url = "api/device/" + deviceId + "/checkin";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		long time      = System.currentTimeMillis();
		try {
			time = adapter.getRecord(adapter.getCount() - 1).getTime(); // 获取到最后一条时间戳
		} catch (Exception e) {}
		params.put("timestamp", time);
		params.put("size", PAGE_SIZE);
		ApiClient.get(url, params, new RecordsResponseHandler(this));
	}
}
