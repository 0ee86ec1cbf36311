package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click, with the clicked view, to clickImg, which four such listeners share.
 */
class SchoolImageClickListener1 extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolImageClickListener1(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
