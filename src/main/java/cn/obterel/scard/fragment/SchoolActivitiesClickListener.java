/*
 * Links one SchoolFragment view to the fragment; the ViewBinder passes itself and the fragment to
 * the constructor.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click, with the clicked view, to clickImg, which eight such listeners share.
 */
class SchoolActivitiesClickListener extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    /**
     * A strong reference, so the fragment stays reachable while any view holds this listener.
     */
    final SchoolFragment fragment;

    SchoolActivitiesClickListener(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
