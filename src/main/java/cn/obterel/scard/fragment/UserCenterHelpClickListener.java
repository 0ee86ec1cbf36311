/*
 * Attaches a UserCenterFragment view to the fragment; the base class decides per tap whether
 * doClick runs.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks, with the view, to click, the handler ten user center listeners share.
 */
class UserCenterHelpClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    /**
     * A null fragment is stored unchecked and fails with a NullPointerException only when a click
     * arrives.
     */
    final UserCenterFragment fragment;

    UserCenterHelpClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
