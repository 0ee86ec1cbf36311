/*
 * ButterKnife view binder for the VIP upgrade screen. It stores the IMEI box, password box, update
 * button and title, and attaches click listeners to the update button and the back image. unbind
 * clears the four stored fields.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class UpgradeVIPActivity$$ViewBinder<T extends cn.obterel.scard.activity.UpgradeVIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEditImei = finder.castView(
        finder.findRequiredView(source, R.id.edit_imei, "field 'mEditImei'"), 
        R.id.edit_imei, "field 'mEditImei'");
    target.mEditPwd = finder.castView(
        finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'"), 
        R.id.edit_pwd, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.btn_update, "field 'button'");
    view.setOnClickListener(
      new UpgradeClickListener(
        this, target));
    target.titleView = finder.castView(
        finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), 
        R.id.txt_title, "field 'titleView'");
    // The back image only gets a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view.setOnClickListener(
      new UpgradeBackClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    target.mEditImei = null;
    target.mEditPwd = null;
    target.button = null;
    target.titleView = null;
  }
}
