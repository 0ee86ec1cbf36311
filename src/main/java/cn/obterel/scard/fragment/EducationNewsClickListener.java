/*
 * Carries clicks from one EducationFragment view into that fragment, using the ViewBinder and
 * fragment it was built with.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click and its view to clickImg, the target of all six education listeners.
 */
class EducationNewsClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    final EducationFragment fragment;

    EducationNewsClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        // Holds no state of its own, so all per-image behaviour lives in clickImg.
        fragment.clickImg(view);
    }
}
