/*
 * Connects ParentFragment to its layout. bind fills the three row fields and puts a click listener
 * on each of the nine feature images, the same ids listed in ParentFragment's @OnClick. unbind
 * clears only the three fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ParentFragment$$ViewBinder<T extends ParentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written, and the first missing or mistyped id stops binding with an
   * error that quotes the field or method description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_row_1, "field 'layoutRow1'");
    target.layoutRow1 = finder.castView(view, R.id.layout_row_1, "field 'layoutRow1'");
    view = finder.findRequiredView(source, R.id.layout_row_2, "field 'layoutRow2'");
    target.layoutRow2 = finder.castView(view, R.id.layout_row_2, "field 'layoutRow2'");
    view = finder.findRequiredView(source, R.id.layout_row_3, "field 'layoutRow3'");
    target.layoutRow3 = finder.castView(view, R.id.layout_row_3, "field 'layoutRow3'");
    view = finder.findRequiredView(source, R.id.img_dzwl, "method 'clickImg'");
    view.setOnClickListener(new ParentFenceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_ssjk, "method 'clickImg'");
    view.setOnClickListener(new ParentLiveLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_tonghua, "method 'clickImg'");
    view.setOnClickListener(new ParentCallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_etws, "method 'clickImg'");
    view.setOnClickListener(new ParentKidsGuardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_wdls, "method 'clickImg'");
    view.setOnClickListener(new ParentTeacherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_fsyy, "method 'clickImg'");
    view.setOnClickListener(new ParentVoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_wdkc, "method 'clickImg'");
    view.setOnClickListener(new ParentCourseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_kscj, "method 'clickImg'");
    view.setOnClickListener(new ParentScoresClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_wyqj, "method 'clickImg'");
    view.setOnClickListener(new ParentLeaveClickListener(this, target));
  }

  /**
   * Listeners created in bind are not removed here and stay on their views.
   */
  @Override public void unbind(T target) {
    target.layoutRow1 = null;
    target.layoutRow2 = null;
    target.layoutRow3 = null;
  }
}
