/*
 * Hooks one UserCenterFragment view up to the fragment, storing the ViewBinder and fragment passed
 * in by the binder.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click and its view to click, called by ten user center listeners.
 */
class UserCenterLogoutClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterLogoutClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the view unchanged; click gets nothing else to identify the source.
        fragment.click(view);
    }
}
