/*
 * Butter Knife listener that forwards each click on the zoom-out control to
 * ElectronicFenceMapActivity.clickZoomOut, passing the clicked view. Taps that
 * DebouncingOnClickListener suppresses never reach doClick.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends zoom-out clicks on the fence map to clickZoomOut.
 */
class ElectronicFenceZoomOutListener extends DebouncingOnClickListener {
  ElectronicFenceZoomOutListener(ElectronicFenceMapActivity$$ViewBinder binder, ElectronicFenceMapActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickZoomOut(view);
  }

  final ElectronicFenceMapActivity$$ViewBinder binder;
  final ElectronicFenceMapActivity activity;
}
