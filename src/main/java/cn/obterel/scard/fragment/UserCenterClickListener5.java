package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks with their view to click, which ten user center listeners call.
 */
class UserCenterClickListener5 extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterClickListener5(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
