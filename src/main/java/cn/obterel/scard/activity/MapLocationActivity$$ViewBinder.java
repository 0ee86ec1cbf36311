/*
 * Wires the map-location screen's views to MapLocationActivity. bind looks up each view by id,
 * stores the ten that have fields on the activity and attaches click listeners that forward to the
 * activity's click methods; unbind clears those ten fields. Every lookup is required, so a layout
 * lacking any of these ids makes bind throw, and the quoted description names the field or method
 * that needed it.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class MapLocationActivity$$ViewBinder<T extends MapLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. source is what the finder searches: the activity itself when onCreate
   * calls ButterKnife.bind(this). The single view variable is reused, so each listener has to be
   * attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap on back calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBack(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_battery, "field 'batteryImg' and method 'clickBattery'");
    target.batteryImg = finder.castView(view, R.id.img_battery, "field 'batteryImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBattery(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'shareImg' and method 'clickShare'");
    target.shareImg = finder.castView(view, R.id.img_share, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickShare(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_trail, "field 'trailTxt' and method 'clickTrail'");
    target.trailTxt = finder.castView(view, R.id.txt_trail, "field 'trailTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickTrail(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.img_add, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'mAddressText'");
    target.mAddressText = finder.castView(view, R.id.txt_address, "field 'mAddressText'");
    view = finder.findRequiredView(source, R.id.txt_time_type, "field 'mTimeTypeText'");
    target.mTimeTypeText = finder.castView(view, R.id.txt_time_type, "field 'mTimeTypeText'");
    view = finder.findRequiredView(source, R.id.map_toggle, "field 'mapToggle'");
    target.mapToggle = finder.castView(view, R.id.map_toggle, "field 'mapToggle'");
    // The zoom, navigation, phone and location views are looked up only to attach listeners. The
    // activity keeps no field for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_zoomin, "method 'clickZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickZoomIn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_zoomout, "method 'clickZoomOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickZoomOut(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_navigation, "method 'clickNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickNavigation(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_phone, "method 'clickPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPhone(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_location, "method 'clickLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickLocation(v);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners stay on the views, and they keep hold of target
   * through the anonymous classes until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.backBtn = null;
    target.titleView = null;
    target.batteryImg = null;
    target.shareImg = null;
    target.trailTxt = null;
    target.addImg = null;
    target.mAddressText = null;
    target.mTimeTypeText = null;
    target.mapToggle = null;
  }
}
