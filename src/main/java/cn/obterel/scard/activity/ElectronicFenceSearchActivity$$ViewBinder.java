/*
 * Binds the six views of ElectronicFenceSearchActivity's layout into its fields, and unbind clears
 * those references again. Each view is fetched by id and then cast to the field's type. A missing
 * id or a wrong widget type therefore fails during binding, with the quoted field name in the
 * message.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ElectronicFenceSearchActivity$$ViewBinder<T extends ElectronicFenceSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the message names 'backBtn'. castView then
    // converts the view to the field's ImageView type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.search, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.baby_location_center, "field 'babyLocationButton'");
    target.babyLocationButton = finder.castView(view, R.id.baby_location_center, "field 'babyLocationButton'");
    view = finder.findRequiredView(source, R.id.my_location_center, "field 'myLocationButton'");
    target.myLocationButton = finder.castView(view, R.id.my_location_center, "field 'myLocationButton'");
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_result_list, "field 'searchList'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.searchEdit = null;
    target.imgSearch = null;
    target.babyLocationButton = null;
    target.myLocationButton = null;
    target.searchList = null;
  }
}
