/*
 * Forwards a debounced click to the About Us activity's clickBack, passing along the clicked view,
 * and keeps the ButterKnife binder that created it next to the activity.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsBackClickListener extends DebouncingOnClickListener {
  AboutUsBackClickListener(AboutUSActivity$$ViewBinder binder, AboutUSActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }

  final AboutUSActivity$$ViewBinder binder;
  final AboutUSActivity activity;
}
