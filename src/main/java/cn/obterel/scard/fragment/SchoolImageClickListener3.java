package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click and its view to clickImg, shared by the four school image
 * listeners.
 */
class SchoolImageClickListener3 extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolImageClickListener3(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
