/*
 * Connects UpdateNameActivity's layout. bind stores the title and name views in target and sends
 * clicks on the back image and update button to onClickBack and onClickUpdate; unbind clears the
 * two fields.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

// Generated code from Butter Knife. Do not modify!
public class UpdateNameActivity$$ViewBinder<T extends cn.obterel.scard.activity.UpdateNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.txt_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.edit_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    // The listener debounces clicks and ignores the clicked view, since the target methods take no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickUpdate();
      }
    });
  }

  /**
   * The button listeners stay on their views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mName = null;
  }
}
