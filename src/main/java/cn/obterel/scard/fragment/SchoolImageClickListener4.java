package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays debounced clicks, view included, to clickImg, the method all four school listeners call.
 */
class SchoolImageClickListener4 extends DebouncingOnClickListener {
    final SchoolFragment$$ViewBinder binder;
    final SchoolFragment fragment;

    SchoolImageClickListener4(SchoolFragment$$ViewBinder viewBinder, SchoolFragment schoolFragment) {
        super();
        binder = viewBinder;
        fragment = schoolFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickImg(view);
    }
}
