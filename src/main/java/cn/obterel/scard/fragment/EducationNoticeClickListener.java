/*
 * Joins one EducationFragment view to the fragment's handler; the base class calls doClick only
 * for clicks its debounce lets through.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks with their view to clickImg, which six education image listeners share.
 */
class EducationNoticeClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    final EducationFragment fragment;

    EducationNoticeClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        // Kept for the listener's whole life, so the fragment cannot be collected while a view
        // references this listener.
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
