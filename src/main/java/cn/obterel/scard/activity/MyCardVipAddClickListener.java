/*
 * Debounced click listener that passes a click on its bound view to MyCardVipActivity.clickAdd;
 * the binder reference is stored but not read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCardVipAddClickListener extends DebouncingOnClickListener {
  final MyCardVipActivity$$ViewBinder binder;
  final MyCardVipActivity activity;
  MyCardVipAddClickListener(MyCardVipActivity$$ViewBinder binder, MyCardVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickAdd(view);
  }
}
