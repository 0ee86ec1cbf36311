/*
 * Debounced click handler that passes the tapped view to TrailActivity.clickTitleBar, the same
 * target TrailTitleBarClickListener uses; repeat taps in quick succession are dropped.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrailTitleBarTapListener extends DebouncingOnClickListener {
  private final TrailActivity$$ViewBinder binder;
  private final TrailActivity activity;

  TrailTitleBarTapListener(TrailActivity$$ViewBinder binder, TrailActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickTitleBar(view);
  }
}
