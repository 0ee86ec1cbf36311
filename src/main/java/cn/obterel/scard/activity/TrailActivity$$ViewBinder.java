/*
 * Connects the trail screen's layout to TrailActivity. bind looks up each view by id in source,
 * stores it in the matching field of target, and attaches click listeners that call back into the
 * activity; unbind clears those fields again. bind must run after the layout is set, because
 * findRequiredView fails when an id is absent. unbind should come last, since target's handlers
 * read the fields it nulls.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

// Generated code from Butter Knife. Do not modify!
public class TrailActivity$$ViewBinder<T extends cn.obterel.scard.activity.TrailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processbar'");
    target.processbar = finder.castView(view, R.id.process_bar, "field 'processbar'");
    view = finder.findRequiredView(source, R.id.verticalSeekbar, "field 'mVerticalSeekbar'");
    target.mVerticalSeekbar = finder.castView(view, R.id.verticalSeekbar, "field 'mVerticalSeekbar'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickTitleBar'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap does not run clickTitleBar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickTitleBar(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView' and method 'clickTitleBar'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
    // The back image and the title both call clickTitleBar, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickTitleBar(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_trail, "field 'trailTxt' and method 'trailTxt'");
    target.trailTxt = finder.castView(view, R.id.txt_trail, "field 'trailTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.trailTxt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_progess, "field 'mProgessText'");
    target.mProgessText = finder.castView(view, R.id.txt_progess, "field 'mProgessText'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mDateText'");
    target.mDateText = finder.castView(view, R.id.txt_date, "field 'mDateText'");
    // The zoom buttons get only a listener and no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.img_zoomin, "method 'clickZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickZoomIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_zoomout, "method 'clickZoomOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickZoomOut(p0);
      }
    });
  }

  /**
   * Only fields are nulled here. The click listeners stay attached to their views and still
   * capture target.
   */
  @Override public void unbind(T target) {
    target.processbar = null;
    target.mVerticalSeekbar = null;
    target.backBtn = null;
    target.titleView = null;
    target.trailTxt = null;
    target.mProgessText = null;
    target.mDateText = null;
  }
}
