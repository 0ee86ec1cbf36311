/*
 * Binds UserCenterFragment's nickname, phone and header image, the custom-service and pay rows and
 * their divider lines, then attaches click listeners to eleven views. Unbinding nulls the seven
 * stored fields.
 */
package cn.obterel.scard.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obterel.scard.widget.CircleImageView;

import com.njtgzn.Scard.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_nick, "field 'nickNameTxt'");
    target.nickNameTxt = finder.<TextView>castView(view, R.id.txt_nick, "field 'nickNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'phoneTxt'");
    target.phoneTxt = finder.<TextView>castView(view, R.id.txt_phone, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'headerImg'");
    target.headerImg = finder.<CircleImageView>castView(view, R.id.img_header, "field 'headerImg'");
    // The custom-service and pay rows are both stored and clickable, because the fragment toggles
    // their visibility as well as handling their taps; the description names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.layout_customservice, "field 'customserviceLayout' and method 'click'");
    target.customserviceLayout = view;
    view.setOnClickListener(new UserCenterCustomServiceClickListener(this, target));
    // The two divider lines are stored only so that their visibility can follow the rows they
    // separate.
    view = finder.findRequiredView(source, R.id.line_custom_service, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.line_pay, "field 'payLine'");
    target.payLine = view;
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'payLayout' and method 'click'");
    target.payLayout = view;
    view.setOnClickListener(new UserCenterPayClickListener(this, target));
    // The remaining views only get click listeners and are not kept on the target.
    view = finder.findRequiredView(source, R.id.layout_sysnotify, "method 'click'");
    view.setOnClickListener(new UserCenterSysNotificationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_studentcard, "method 'click'");
    view.setOnClickListener(new UserCenterStudentCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'click'");
    view.setOnClickListener(new UserCenterFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_introduction, "method 'click'");
    view.setOnClickListener(new UserCenterHelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_about, "method 'click'");
    view.setOnClickListener(new UserCenterAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_clear, "method 'click'");
    view.setOnClickListener(new UserCenterClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_logout, "method 'click'");
    view.setOnClickListener(new UserCenterLogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_version_update, "method 'click'");
    view.setOnClickListener(new UserCenterVersionUpdateClickListener(this, target));
    // The profile row goes to onClickProfile rather than to the shared click handler.
    view = finder.findRequiredView(source, R.id.layout_pforile, "method 'onClickProfile'");
    view.setOnClickListener(new UserCenterProfileClickListener(this, target));
  }

  /**
   * All seven stored fields are nulled; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.nickNameTxt = null;
    target.phoneTxt = null;
    target.headerImg = null;
    target.customserviceLayout = null;
    target.lineView = null;
    target.payLine = null;
    target.payLayout = null;
  }
}
