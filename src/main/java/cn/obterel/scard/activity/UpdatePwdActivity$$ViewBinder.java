/*
 * Connects UpdatePwdActivity's layout. bind stores the title and the three password fields in
 * target and routes clicks on the back image and update button to onClickBack and onClickUpdate;
 * unbind sets the four fields back to null.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

// Generated code from Butter Knife. Do not modify!
public class UpdatePwdActivity$$ViewBinder<T extends cn.obterel.scard.activity.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.txt_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mPwd'");
    target.mPwd = finder.castView(view, R.id.edit_pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.edit_new, "field 'mNew'");
    target.mNew = finder.castView(view, R.id.edit_new, "field 'mNew'");
    view = finder.findRequiredView(source, R.id.edit_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.edit_confirm, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    // findRequiredView fails on a missing id, so the layout must contain img_back and btn_update
    // even though no field holds them.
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
   * Clearing the fields keeps the activity from holding views after destroy. The click listeners
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mPwd = null;
    target.mNew = null;
    target.mConfirm = null;
  }
}
