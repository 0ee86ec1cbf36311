package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener, built by the web screen's view binder, that forwards each accepted
 * click and its view to the web activity's clickBack method.
 */
class WebBackClickListener extends DebouncingOnClickListener {

    private final WebViewActivity$$ViewBinder binder;

    private final WebViewActivity activity;

    WebBackClickListener(WebViewActivity$$ViewBinder binder, WebViewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack(view);
    }

}
