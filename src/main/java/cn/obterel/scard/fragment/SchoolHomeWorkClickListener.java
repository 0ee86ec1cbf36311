/*
 * Wires one SchoolFragment view into the fragment; built by the ViewBinder with itself and the
 * fragment.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards the click to SchoolFragment.clickImg.
 */
class SchoolHomeWorkClickListener extends DebouncingOnClickListener {
  private final SchoolFragment$$ViewBinder binder;
  private final SchoolFragment target;

  SchoolHomeWorkClickListener(SchoolFragment$$ViewBinder binder, SchoolFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Keeps no state, so per-image behaviour lives entirely in clickImg.
    target.clickImg(view);
  }
}
