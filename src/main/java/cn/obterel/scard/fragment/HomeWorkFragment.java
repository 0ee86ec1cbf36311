/*
 * Shows a paged list of homework for a device. onCreateView inflates the shared notifications
 * layout, binds the list, attaches a HomeWorkAdaper and hands paging to HomeWorkLoadMoreListener.
 * loadMore builds each request from the student id, the timestamp of the last item held and a page
 * size. The device id comes from the activity's deviceId extra and falls back to the application's
 * selected device.
 */
package cn.obterel.scard.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.HomeWorkAdaper;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.PagingListView;

import com.njtgzn.Scard.R;

public class HomeWorkFragment extends android.support.v4.app.Fragment {

	static final int PAGE_SIZE = 20;

	@Bind(R.id.list_notifications)
	PagingListView mListView;
	HomeWorkAdaper adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(R.layout.fragment_notifications, null);
		ButterKnife.bind(this, res);

		adapter = new HomeWorkAdaper();
		mListView.setAdapter(adapter);
		mListView.setHasMoreItems(true);
		mListView.setPagingableListener(new HomeWorkLoadMoreListener(this));

		// The two true arguments pause image loading both while the list scrolls and while it
		// flings.
		mListView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(SCardApplication.getImageLoader(), true, true));
		return res;
	}

	final void loadMore() {
		com.loopj.android.http.RequestParams rp = buildRequestParams();

		long timestamp = System.currentTimeMillis();
		try {
			// With n items the last index is n-1, so paging continues from the timestamp of the
			// last loaded item; with an empty adapter the index is -1.
			timestamp = adapter.getHomeWorkAt(adapter.getCount() - 1).getTimestamp();
		} catch (Exception e) {
			// empty list: keep the current time
		}
		rp.put("timestamp", timestamp);
		rp.put("size", PAGE_SIZE);

		ApiClient.get(getRequestUrl(), rp, new HomeWorkResponseHandler(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		if (TextUtils.isEmpty(deviceId)) {
			// TextUtils.isEmpty treats a null extra and an empty extra alike, so both select the
			// application's current device id instead.
			deviceId = "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
		}
		return "api/device/" + deviceId + "/homework";
	}

	protected com.loopj.android.http.RequestParams buildRequestParams() {
		com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams();
		rp.put("studentId", SCardApplication.getInstance().getSelectedDevice().getStudentId());
		return rp;
	}

}
