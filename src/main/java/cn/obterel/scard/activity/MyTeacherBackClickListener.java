/*
 * Debounced click listener that passes a click on its bound view to MyTeacherActivity.clickBack;
 * the binder field is stored but never read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTeacherBackClickListener extends DebouncingOnClickListener {
  final MyTeacherActivity$$ViewBinder binder;
  final MyTeacherActivity activity;
  MyTeacherBackClickListener(MyTeacherActivity$$ViewBinder binder, MyTeacherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack(view);
  }
}
