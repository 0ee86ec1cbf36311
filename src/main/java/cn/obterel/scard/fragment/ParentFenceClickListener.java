/*
 * Links one ParentFragment view to the fragment: built by the ViewBinder with itself and the
 * fragment, it lets the base class's onClick decide when doClick runs.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing drops quick repeat taps; every click goes to clickImg.
 */
class ParentFenceClickListener extends
        DebouncingOnClickListener {
	
	final ParentFragment$$ViewBinder binder;
	/**
	 * Keeps the fragment reachable for as long as a view holds this listener.
	 */
	final ParentFragment mFragment;
	
    ParentFenceClickListener(ParentFragment$$ViewBinder binder, ParentFragment fragment) {
		this.binder = binder;
		this.mFragment = fragment;
	}

	@Override
	public void doClick(View view) {
        // The clicked view is passed on so clickImg can tell the images apart.
        mFragment.clickImg(view);
    }
}
