/*
 * Ties a single SchoolFragment view to the fragment; the inherited onClick lets only debounced
 * clicks reach doClick.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click and its view to clickImg, shared by the eight school image
 * listeners.
 */
class SchoolDailyMenuClickListener extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolDailyMenuClickListener(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        // Exceptions from clickImg are not caught and reach the view's click dispatch.
        fragment.clickImg(view);
    }
}
