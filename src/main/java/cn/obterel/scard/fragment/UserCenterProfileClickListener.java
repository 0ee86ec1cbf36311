/*
 * Forwards a profile tap to the fragment's onClickProfile; the ButterKnife debouncing base class
 * calls doClick and suppresses rapid repeat clicks.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterProfileClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterProfileClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickProfile(view);
    }
}
