/*
 * Ties one UserCenterFragment view to the fragment's click handler, created by the ViewBinder with
 * itself and the fragment.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click and its view on to click, shared across ten listeners.
 */
class UserCenterFeedbackClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterFeedbackClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // Holds no state, so any per-item response comes from click reading the view.
        fragment.click(view);
    }
}
