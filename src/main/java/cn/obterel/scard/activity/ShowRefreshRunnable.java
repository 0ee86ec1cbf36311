/*
 * Runnable that turns on the chat activity's swipe refresh spinner when it runs; mSwipeLayout must
 * already be set.
 */
package cn.obterel.scard.activity;

class ShowRefreshRunnable implements Runnable {

    private final ChatActivity activity;

    ShowRefreshRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    /** 显示正在加载中的旋转进度条 **/
    @Override
    public void run() {
        activity.mSwipeLayout.setRefreshing(true);
    }
}
