/*
 * Forwards clicks on one ParentFragment view into the fragment, using the ViewBinder and fragment
 * captured when the binder built it.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing drops quick repeat taps; every click goes to clickImg.
 */
class ParentTeacherClickListener extends
        DebouncingOnClickListener {
	
	final ParentFragment$$ViewBinder binder;
	/**
	 * Stays set for the listener's life, keeping the fragment reachable while a view holds it.
	 */
	final ParentFragment mFragment;
	
    ParentTeacherClickListener(ParentFragment$$ViewBinder binder, ParentFragment fragment) {
		this.binder = binder;
		this.mFragment = fragment;
	}

	@Override
	public void doClick(View view) {
        // The view is forwarded unchanged so clickImg can tell the images apart.
        mFragment.clickImg(view);
    }
}
