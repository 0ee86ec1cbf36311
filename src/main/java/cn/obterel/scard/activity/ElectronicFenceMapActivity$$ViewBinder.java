/*
 * Binds the map activity's views by resource id into its package-visible fields, and attaches
 * click listeners to the back, search, plus and minus views. bind must run before the activity
 * reads any of these fields, and findRequiredView fails if an id is missing from the inflated
 * layout. unbind sets to null each of the eleven fields that bind filled, so the activity no
 * longer holds the views.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.njtgzn.Scard.R;

public class ElectronicFenceMapActivity$$ViewBinder<T extends ElectronicFenceMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For a view that also gets a click listener, the found view is kept in view, so the same
    // instance is cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // Each listener is built with both this binder and the target activity.
    view.setOnClickListener(new MapBackClickListener(this,target));
    // Views without a listener are found and cast in one expression.
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'searchBtn' and method 'clickSearch'");
    target.searchBtn = finder.castView(view, R.id.img_add, "field 'searchBtn'");
    view.setOnClickListener(new MapSearchClickListener(this,target));
    target.seekbar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"), R.id.seekbar, "field 'seekbar'");
    target.radiusText = finder.castView(finder.findRequiredView(source, R.id.raduis_text, "field 'radiusText'"), R.id.raduis_text, "field 'radiusText'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.location_address, "field 'address'"), R.id.location_address, "field 'address'");
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.locationAdd = finder.castView(finder.findRequiredView(source, R.id.location_add, "field 'locationAdd'"), R.id.location_add, "field 'locationAdd'");
    view = finder.findRequiredView(source, R.id.plus, "field 'zoomIn' and method 'clickZoomIn'");
    target.zoomIn = finder.castView(view, R.id.plus, "field 'zoomIn'");
    view.setOnClickListener(new ElectronicFenceZoomInListener(this,target));
    view = finder.findRequiredView(source, R.id.minus, "field 'zoomOut' and method 'clickZoomOut'");
    target.zoomOut = finder.castView(view, R.id.minus, "field 'zoomOut'");
    view.setOnClickListener(new ElectronicFenceZoomOutListener(this,target));
    target.mapToggle = finder.castView(finder.findRequiredView(source, R.id.map_toggle, "field 'mapToggle'"), R.id.map_toggle, "field 'mapToggle'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.searchBtn = null;
    target.seekbar = null;
    target.radiusText = null;
    target.address = null;
    target.mapView = null;
    target.locationAdd = null;
    target.zoomIn = null;
    target.zoomOut = null;
    target.mapToggle = null;
  }
}
