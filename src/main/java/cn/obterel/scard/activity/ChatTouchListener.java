/*
 * Touch listener that passes every touch event on its view to the chat activity's touchRecorder
 * and returns that result, so the activity decides whether the event is consumed.
 */
package cn.obterel.scard.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {

    private final ChatActivity$$ViewBinder binder;

    private final ChatActivity activity;

    ChatTouchListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.touchRecorder(view, event);
    }

}
