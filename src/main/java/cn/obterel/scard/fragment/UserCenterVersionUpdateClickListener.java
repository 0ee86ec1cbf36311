/*
 * Connects one UserCenterFragment view to the fragment, built by the ViewBinder with itself and
 * that fragment.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click and its view to click, the target shared by ten listeners.
 */
class UserCenterVersionUpdateClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    /**
     * Held for the listener's whole life, keeping the fragment reachable while a view references
     * it.
     */
    final UserCenterFragment fragment;

    UserCenterVersionUpdateClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
