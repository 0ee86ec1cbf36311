/*
 * Shows a paged list of school notifications for a device; getRequestUrl and buildRequestParams
 * are protected and can be overridden. onCreateView derives the adapter's category from the
 * request URL, then wires the list to NotificationsLoadMoreListener. loadNotifications sends the
 * school id, the last held item's timestamp and a page size. refresh empties the adapter first, so
 * the timestamp falls back to the current time and the first page is fetched again.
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
import cn.obterel.scard.adapter.NotificationsAdaper;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.PagingListView;

import com.njtgzn.Scard.R;

public class NotificationsFragment extends android.support.v4.app.Fragment {
	
	static final int PAGE_SIZE = 20;
	
	@Bind(R.id.list_notifications)
	PagingListView mListView;
	
	NotificationsAdaper adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(R.layout.fragment_notifications, null);
		ButterKnife.bind(this, res);
		
		adapter = new NotificationsAdaper();
		// The receipt URL's category is the list URL's section: school, grade, class, education, activities.
		adapter.setCategory(getRequestUrl().replaceFirst("^api/(device/[^/]+/)?([^/]+).*", "$2"));
		
		mListView.setAdapter(adapter);
		mListView.setHasMoreItems(true);
		mListView.setPagingableListener(new NotificationsLoadMoreListener(this));
		
		mListView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(SCardApplication.getImageLoader(), true, true));
		return res;
	}
	
	/**
	 * With clear=true the cursor becomes the current time and the list restarts; with clear=false
	 * the next page is appended after the last item held.
	 */
	final void loadNotifications(boolean clear) {
		if(clear) {
			adapter.clear();
		}
		com.loopj.android.http.RequestParams rp = buildRequestParams();

		long timestamp = System.currentTimeMillis();
		try {
			// When the adapter is empty the index is -1 and the lookup throws, leaving the current
			// time as the cursor.
			timestamp = adapter.getNotification(adapter.getCount() - 1).getTimestamp();
		} catch(Exception e) {}
		rp.put("timestamp", timestamp);
		rp.put("size", PAGE_SIZE);
		ApiClient.get(getRequestUrl(), rp, new NotificationsResponseHandler(this));
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		if(TextUtils.isEmpty(deviceId)) {
			deviceId = "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
		}
        return "api/device/" + deviceId + "/school/notification";
    }

    protected com.loopj.android.http.RequestParams buildRequestParams() {
        com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams();
        // The school id always comes from the application's selected device, even when the URL's
        // device id came from the deviceId extra.
        rp.put("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
        return rp;
    }

	public void refresh() {
		loadNotifications(true);
		
	}

}
