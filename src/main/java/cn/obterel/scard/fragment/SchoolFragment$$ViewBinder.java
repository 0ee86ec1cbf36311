/*
 * Binds SchoolFragment's three row layouts to its fields and gives eight image views their own
 * click listeners. Unbinding clears only the stored fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class SchoolFragment$$ViewBinder<T extends cn.obterel.scard.fragment.SchoolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id; the quoted text names the field or method in the error
   * raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_row_1, "field 'layoutRow1'");
    target.layoutRow1 = finder.<RelativeLayout>castView(view, R.id.layout_row_1, "field 'layoutRow1'");
    view = finder.findRequiredView(source, R.id.layout_row_2, "field 'layoutRow2'");
    target.layoutRow2 = finder.<RelativeLayout>castView(view, R.id.layout_row_2, "field 'layoutRow2'");
    view = finder.findRequiredView(source, R.id.layout_row_3, "field 'layoutRow3'");
    target.layoutRow3 = finder.<RelativeLayout>castView(view, R.id.layout_row_3, "field 'layoutRow3'");
    // These eight image views are not stored on the target; each gets a separate listener object
    // holding this binder and the target, and their ids are the same as the cases of the
    // fragment's clickImg switch.
    view = finder.findRequiredView(source, R.id.img_xxjs, "method 'clickImg'");
    view.setOnClickListener(new SchoolIntroClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_xytz, "method 'clickImg'");
    view.setOnClickListener(new SchoolNotificationsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_zytz, "method 'clickImg'");
    view.setOnClickListener(new SchoolHomeWorkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_kqjl, "method 'clickImg'");
    view.setOnClickListener(new SchoolRecordsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_jchd, "method 'clickImg'");
    view.setOnClickListener(new SchoolActivitiesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_czjl, "method 'clickImg'");
    view.setOnClickListener(new SchoolGrowthRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_mecd, "method 'clickImg'");
    view.setOnClickListener(new SchoolDailyMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_school_plus, "method 'clickImg'");
    view.setOnClickListener(new SchoolPlusClickListener(this, target));
  }

  /**
   * Only the three stored row fields are nulled; the click listeners set in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    target.layoutRow1 = null;
    target.layoutRow2 = null;
    target.layoutRow3 = null;
  }
}
