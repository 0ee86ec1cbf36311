/*
 * Connects one ParentFragment view to the fragment; both constructor arguments are stored in final
 * fields and never reassigned.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards the click to ParentFragment.clickImg.
 */
class ParentScoresClickListener extends DebouncingOnClickListener {
  private final ParentFragment$$ViewBinder binder;
  private final ParentFragment target;

  ParentScoresClickListener(ParentFragment$$ViewBinder binder, ParentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Exceptions from clickImg are not caught and propagate into the view's click dispatch.
    target.clickImg(view);
  }
}
