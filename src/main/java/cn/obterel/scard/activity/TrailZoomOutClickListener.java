/*
 * Debounced click handler that passes the tapped view to TrailActivity.clickZoomOut; Butterknife's
 * base class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrailZoomOutClickListener extends DebouncingOnClickListener {
  private final TrailActivity$$ViewBinder binder;
  private final TrailActivity activity;

  TrailZoomOutClickListener(TrailActivity$$ViewBinder binder, TrailActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickZoomOut(view);
  }
}
