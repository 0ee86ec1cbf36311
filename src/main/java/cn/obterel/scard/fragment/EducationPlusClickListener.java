/*
 * Attaches an EducationFragment view to the fragment: the constructor keeps the ViewBinder and
 * fragment, and each click that passes reaches clickImg.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click and its view on to clickImg, shared across six education listeners.
 */
class EducationPlusClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    final EducationFragment fragment;

    EducationPlusClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        // The body matches the other five, so any image-specific response must come from clickImg.
        fragment.clickImg(view);
    }
}
