/*
 * Butter Knife listener that forwards each click on the zoom-in control to
 * ElectronicFenceMapActivity.clickZoomIn, passing the clicked view. Taps that
 * DebouncingOnClickListener suppresses never reach doClick.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends zoom-in clicks on the fence map to clickZoomIn.
 */
class ElectronicFenceZoomInListener extends DebouncingOnClickListener {
  ElectronicFenceZoomInListener(ElectronicFenceMapActivity$$ViewBinder binder, ElectronicFenceMapActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickZoomIn(view);
  }

  final ElectronicFenceMapActivity$$ViewBinder binder;
  final ElectronicFenceMapActivity activity;
}
