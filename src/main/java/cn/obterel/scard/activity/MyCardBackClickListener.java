/*
 * Debounced click listener that passes a click on its bound view to MyCardActivity.clickBack; the
 * binder reference is stored but not read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCardBackClickListener extends DebouncingOnClickListener {
  final MyCardActivity$$ViewBinder binder;
  final MyCardActivity activity;
  MyCardBackClickListener(MyCardActivity$$ViewBinder binder, MyCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack(view);
  }
}
