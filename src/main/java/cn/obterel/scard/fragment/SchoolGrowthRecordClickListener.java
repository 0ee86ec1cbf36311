/*
 * Connects one SchoolFragment view to the fragment, keeping the ViewBinder and fragment given at
 * construction in final fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks and their view to clickImg; the same target serves all eight school
 * listeners.
 */
class SchoolGrowthRecordClickListener extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolGrowthRecordClickListener(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is the only input clickImg gets, so it alone distinguishes the eight sources.
        fragment.clickImg(view);
    }
}
