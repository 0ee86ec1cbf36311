/*
 * Links one UserCenterFragment view to the fragment, keeping the ViewBinder and fragment from
 * construction in final fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks with their view to click, which ten such user center listeners share.
 */
class UserCenterCustomServiceClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterCustomServiceClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // Exceptions from click are not caught and propagate into the view's click dispatch.
        fragment.click(view);
    }
}
