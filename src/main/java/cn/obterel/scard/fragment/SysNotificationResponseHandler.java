/*
 * Turns a reply holding one page of system notifications into a list for the fragment's paging
 * list, and reports whether another page may exist. The reply is parsed before the view check, so
 * a destroyed view simply drops the result.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.meta.SysNotificationVO;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.Header;

class SysNotificationResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final SysNotificationFragment fragment;

    SysNotificationResponseHandler(SysNotificationFragment sysNotificationFragment) {
        super();
        fragment = sysNotificationFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], String responseString) {
        boolean hasMore;
        ArrayList notifications;
        SysNotificationVO sysNotificationVOs[] = (new com.google.gson.Gson()).fromJson(responseString, SysNotificationVO[].class);
        // Only a full page suggests more may follow: a reply of exactly PAGE_SIZE items sets
        // hasMore, and one item fewer clears it.
        if (sysNotificationVOs != null && sysNotificationVOs.length >= SysNotificationFragment.PAGE_SIZE)
            hasMore = true;
        else
            hasMore = false;
        // A null parse, as from an empty body, still yields an empty list, so onFinishLoading
        // always gets a collection on success.
        if (sysNotificationVOs != null)
            notifications = new ArrayList(Arrays.asList(sysNotificationVOs));
        else
            notifications = new ArrayList();
        // A view destroyed before the reply has no list left to fill.
        if (fragment.mListView == null) return;
        fragment.mListView.onFinishLoading(hasMore, notifications);
    }

    @Override
    public void onFailure(int statusCode, Header headers[], String responseString, Throwable throwable) {
        if (fragment.mListView == null) return;
        // A failure ends loading with no further pages and a null list.
        fragment.mListView.onFinishLoading(false, null);
    }
}
