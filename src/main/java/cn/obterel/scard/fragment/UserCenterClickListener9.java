package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays debounced clicks with their view to click, the shared user center click handler.
 */
class UserCenterClickListener9 extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterClickListener9(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
