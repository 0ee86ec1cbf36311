/*
 * Couples one UserCenterFragment view to the fragment; the inherited onClick filters repeat taps
 * before calling doClick.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks, view included, to click, shared with nine other user center
 * listeners.
 */
class UserCenterPayClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    /**
     * Kept strongly, so the fragment cannot be collected while a view still holds this listener.
     */
    final UserCenterFragment fragment;

    UserCenterPayClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
