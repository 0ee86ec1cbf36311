package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays each debounced click and its view to click, the common user center handler.
 */
class UserCenterClickListener4 extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterClickListener4(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
