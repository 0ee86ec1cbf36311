/*
 * Builds a paging list of system notifications. onCreateView binds the list and attaches the
 * adapter, the load-more listener and an image-pausing scroll listener. loadNextPage asks the
 * device's notification endpoint for the next page, keyed by the timestamp of the adapter's last
 * item, and SysNotificationResponseHandler handles the reply.
 */
package cn.obterel.scard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.SysNotificationAdaper;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.PagingListView;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

public class SysNotificationFragment extends Fragment {
	@Bind(R.id.list_notifications)
	PagingListView mListView;
	SysNotificationAdaper adapter;
	static final int PAGE_SIZE = 20;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notifications, null);
		ButterKnife.bind(this, view);
		adapter =new SysNotificationAdaper();
		mListView.setAdapter(adapter);
		mListView.setHasMoreItems(true);
		mListView.setPagingableListener(new SysNotificationLoadMoreListener(this));
		// Both flags are true, so the image loader pauses while the list scrolls and while it
		// flings.
		mListView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(SCardApplication.getImageLoader(), true,
				true));
		return view;
	}

	final void loadNextPage() {
		RequestParams params = createRequestParams();
		long timestamp = System.currentTimeMillis();
		// The cursor defaults to the current time. When the adapter has items, the last item's
		// timestamp replaces it. If the lookup throws, as it may for index -1 on an empty adapter,
		// the exception is swallowed and the current time is kept.
		try {
			timestamp = adapter.getNotification(adapter.getCount() - 1)
					.getTimestamp();
		} catch (Exception ex) {
		}
		params.put("timestamp", timestamp);
		params.put("size", SysNotificationFragment.PAGE_SIZE);
		ApiClient.get(getRequestUrl(), params,
				new SysNotificationResponseHandler(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Subclasses may override this. A non-empty deviceId extra on the host intent wins; a null or
	 * empty one falls back to the selected device id.
	 */
	protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		return "api/device/"
				+ (TextUtils.isEmpty(deviceId) ? "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() : deviceId)
						+ "/notification";
	}

	/**
	 * Hook for subclasses to add parameters; loadNextPage adds timestamp and size on top of
	 * whatever this returns.
	 */
	protected RequestParams createRequestParams() {
		return new RequestParams();
	}
}
