/*
 * Swipe-to-refresh listener that asks the chat activity to reload voices with refreshVoices(false)
 * on each pull.
 */
package cn.obterel.scard.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {

    private final ChatActivity activity;

    RefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        activity.refreshVoices(false);
    }

}
