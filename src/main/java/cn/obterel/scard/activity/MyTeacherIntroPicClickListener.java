/*
 * Debounced click listener that passes a click on its bound view to MyTeacherIntroduction.pic; the
 * binder field is stored but never read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTeacherIntroPicClickListener extends DebouncingOnClickListener {
  final MyTeacherIntroduction$$ViewBinder binder;
  final MyTeacherIntroduction activity;
  MyTeacherIntroPicClickListener(MyTeacherIntroduction$$ViewBinder binder, MyTeacherIntroduction activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pic(view);
  }
}
