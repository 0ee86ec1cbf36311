/*
 * Joins one SchoolFragment view to the fragment; the constructor stores the ViewBinder and
 * fragment, both final.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays debounced clicks, view included, to clickImg, the method all eight school listeners call.
 */
class SchoolPlusClickListener extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolPlusClickListener(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        // Any exception from clickImg escapes into the view's click dispatch.
        fragment.clickImg(view);
    }
}
