/*
 * ButterKnife view binder for the leave-edit screen. bind looks up each required view by id in the
 * source, casts it to the target field's type and stores it; the back image also gets a click
 * listener. unbind clears the same nine fields. bind must run after the layout is set, or the
 * lookups fail.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class UpdateleaveActivity$$ViewBinder<T extends cn.obterel.scard.activity.UpdateleaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and used twice: it is stored as backBtn and it gets
    // UpdateLeaveBackClickListener. The description strings only feed ButterKnife's error message
    // when an id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(
      new UpdateLeaveBackClickListener(
        this, target));
    target.titleView = finder.castView(
        finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), 
        R.id.txt_title, "field 'titleView'");
    target.name = finder.castView(
        finder.findRequiredView(source, R.id.name, "field 'name'"), 
        R.id.name, "field 'name'");
    target.etStartTime = finder.castView(
        finder.findRequiredView(source, R.id.et_start_time, "field 'etStartTime'"), 
        R.id.et_start_time, "field 'etStartTime'");
    target.etEndTime = finder.castView(
        finder.findRequiredView(source, R.id.et_end_time, "field 'etEndTime'"), 
        R.id.et_end_time, "field 'etEndTime'");
    target.whyEditText = finder.castView(
        finder.findRequiredView(source, R.id.why_Edittext, "field 'whyEditText'"), 
        R.id.why_Edittext, "field 'whyEditText'");
    target.submit = finder.castView(
        finder.findRequiredView(source, R.id.submit_button, "field 'submit'"), 
        R.id.submit_button, "field 'submit'");
    target.typebutton = finder.castView(
        finder.findRequiredView(source, R.id.typebutton, "field 'typebutton'"), 
        R.id.typebutton, "field 'typebutton'");
    target.mScrollView = finder.castView(
        finder.findRequiredView(source, R.id.scrollContent, "field 'mScrollView'"), 
        R.id.scrollContent, "field 'mScrollView'");
  }

  /**
   * Only nulls the fields. The listener set on the back view stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.name = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.whyEditText = null;
    target.submit = null;
    target.typebutton = null;
    target.mScrollView = null;
  }
}
