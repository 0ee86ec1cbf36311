/*
 * Binds one EducationFragment view to the fragment; the constructor stores the ViewBinder and
 * fragment as final fields for every later click.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks with their view to clickImg, common to all six education image listeners.
 */
class EducationLifeServiceClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    final EducationFragment fragment;

    EducationLifeServiceClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        // Exceptions thrown by clickImg are not caught here and propagate into the view's click
        // dispatch.
        fragment.clickImg(view);
    }
}
