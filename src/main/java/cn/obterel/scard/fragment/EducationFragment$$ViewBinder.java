/*
 * Connects EducationFragment to its inflated layout. bind looks up both row layouts into the
 * fragment's fields and attaches a click listener to each of the six menu images; unbind clears
 * the two fields. bind must run after the layout exists, because findRequiredView raises an error
 * for an id it cannot find.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class EducationFragment$$ViewBinder<T extends EducationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the description ButterKnife puts in its error message
   * when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_row_1, "field 'layoutRow1'");
    target.layoutRow1 = finder.castView(view, R.id.layout_row_1, "field 'layoutRow1'");
    view = finder.findRequiredView(source, R.id.layout_row_2, "field 'layoutRow2'");
    target.layoutRow2 = finder.castView(view, R.id.layout_row_2, "field 'layoutRow2'");
    view = finder.findRequiredView(source, R.id.img_tzgg, "method 'clickImg'");
    view.setOnClickListener(new EducationNoticeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_jyyw, "method 'clickImg'");
    view.setOnClickListener(new EducationNewsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_jyxx, "method 'clickImg'");
    view.setOnClickListener(new EducationInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_exx, "method 'clickImg'");
    view.setOnClickListener(new EducationELearningClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_shfw, "method 'clickImg'");
    view.setOnClickListener(new EducationLifeServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_edu_plus, "method 'clickImg'");
    view.setOnClickListener(new EducationPlusClickListener(this, target));
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.layoutRow1 = null;
    target.layoutRow2 = null;
  }
}
