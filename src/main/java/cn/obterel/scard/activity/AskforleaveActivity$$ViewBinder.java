/*
 * Butter Knife binder for the leave-request form. It finds each view by id and casts it into the
 * matching activity field, then attaches a debounced click listener that calls clickBack to the
 * back image only. The activity wires its other click handling itself in onCreate. unbind nulls
 * every field that bind set, including the scroll view.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class AskforleaveActivity$$ViewBinder<T extends AskforleaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as both the backBtn field and the clickBack target, so both are named
    // in the failure text.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.et_start_time, "field 'etStartTime'");
    target.etStartTime = finder.castView(view, R.id.et_start_time, "field 'etStartTime'");
    view = finder.findRequiredView(source, R.id.et_end_time, "field 'etEndTime'");
    target.etEndTime = finder.castView(view, R.id.et_end_time, "field 'etEndTime'");
    view = finder.findRequiredView(source, R.id.why_Edittext, "field 'whyEditText'");
    target.whyEditText = finder.castView(view, R.id.why_Edittext, "field 'whyEditText'");
    // Only the view is bound here; its click handling comes from the activity's own listener.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit_button, "field 'submit'");
    view = finder.findRequiredView(source, R.id.typebutton, "field 'typebutton'");
    target.typebutton = finder.castView(view, R.id.typebutton, "field 'typebutton'");
    view = finder.findRequiredView(source, R.id.scrollContent, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollContent, "field 'mScrollView'");
  }

  /**
   * This must null the same nine fields that bind assigned; any field added to bind has to be
   * cleared here too.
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
