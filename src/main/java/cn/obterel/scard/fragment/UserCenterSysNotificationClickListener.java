/*
 * Routes taps on one UserCenterFragment view into the fragment; the constructor keeps the
 * ViewBinder and fragment as final fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays each debounced click and its view to click, the common user center handler.
 */
class UserCenterSysNotificationClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterSysNotificationClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // No per-listener logic here; any difference between items must come from click examining
        // the view.
        fragment.click(view);
    }
}
