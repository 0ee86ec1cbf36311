/*
 * Joins a UserCenterFragment view to the fragment using the ViewBinder and fragment captured at
 * construction.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks with their view to click, which ten user center listeners call.
 */
class UserCenterStudentCardClickListener extends DebouncingOnClickListener {
    final UserCenterFragment$$ViewBinder binder;
    final UserCenterFragment fragment;

    UserCenterStudentCardClickListener(UserCenterFragment$$ViewBinder viewBinder, UserCenterFragment userCenterFragment) {
        super();
        binder = viewBinder;
        fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        // Any exception thrown by click escapes into the view's click dispatch uncaught.
        fragment.click(view);
    }
}
