/*
 * Connects a LoginActivity to its layout. bind finds the username field, the password field and
 * four clickable views in source, and stores the two text fields on the target. It also attaches
 * debounced click listeners that call the target's login, clickRegister, clickForget and clickHelp
 * methods. findRequiredView fails when an id is absent, and the quoted text names the field or
 * method for that error. unbind clears only the two stored fields, so the listeners stay attached
 * to the views.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Must run after the target's setContentView, or none of these ids resolve in source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_usrname, "field 'mTxtUsrName'");
    target.mTxtUsrName = finder.castView(view, R.id.txt_usrname, "field 'mTxtUsrName'");
    view = finder.findRequiredView(source, R.id.txt_pwd, "field 'mTxtPwd'");
    target.mTxtPwd = finder.castView(view, R.id.txt_pwd, "field 'mTxtPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // Only login receives the clicked view; the other three handlers ignore p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_register, "method 'clickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_iforget, "method 'clickForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickForget();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_help, "method 'clickHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHelp();
      }
    });
  }

  /**
   * Only the two fields are nulled; a later click still reaches the target through the listeners
   * attached above.
   */
  @Override public void unbind(T target) {
    target.mTxtUsrName = null;
    target.mTxtPwd = null;
  }
}
