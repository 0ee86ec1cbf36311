/*
 * Connects a single UserCenterFragment view to the fragment; the inherited onClick lets only
 * debounced clicks through to doClick.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays debounced clicks with their view to click, the shared user center click handler.
 */
class UserCenterClearCacheClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterClearCacheClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is click's only input, so it alone tells the ten sources apart.
        fragment.click(view);
    }
}
