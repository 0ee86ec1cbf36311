/*
 * Connects a single EducationFragment view to the fragment; the inherited onClick filters repeat
 * taps before it ever calls doClick.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks, view included, to clickImg, shared by the six education image
 * listeners.
 */
class EducationInfoClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    final EducationFragment fragment;

    EducationInfoClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        // The view passes through unchanged; it is all clickImg receives to tell the six sources
        // apart.
        fragment.clickImg(view);
    }
}
