/*
 * Wires one EducationFragment view to the fragment's image handler; the ViewBinder passes itself
 * and the fragment to the constructor.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays each debounced click and its view to clickImg, the method six education listeners call.
 */
class EducationELearningClickListener extends DebouncingOnClickListener {
    final EducationFragment$$ViewBinder binder;
    /**
     * A strong reference, so the fragment stays reachable while any view still holds this
     * listener.
     */
    final EducationFragment fragment;

    EducationELearningClickListener(EducationFragment$$ViewBinder viewBinder, EducationFragment educationFragment) {
        super();
        binder = viewBinder;
        fragment = educationFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
