/*
 * Wires one UserCenterFragment view into the fragment; the ViewBinder passes itself and the
 * fragment to the constructor.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click and its view to click, common to ten user center listeners.
 */
class UserCenterAboutClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    /**
     * A strong reference, so the fragment stays reachable while any view holds this listener.
     */
    final UserCenterFragment fragment;

    UserCenterAboutClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
