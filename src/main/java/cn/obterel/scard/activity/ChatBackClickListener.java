/*
 * Debounced click listener, built by the chat screen's view binder, that forwards each accepted
 * click and its view to the chat activity's clickBack method.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBackClickListener extends DebouncingOnClickListener {

    private final ChatActivity$$ViewBinder binder;

    private final ChatActivity activity;

    ChatBackClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack(view);
    }

}
