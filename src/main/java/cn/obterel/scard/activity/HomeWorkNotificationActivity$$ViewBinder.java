/*
 * Binds HomeWorkNotificationActivity's back button and title into fields and routes back-button
 * clicks to clickBack. Unbind clears the two field references.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class HomeWorkNotificationActivity$$ViewBinder<T extends HomeWorkNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // ButterKnife's debouncing listener filters rapid repeat taps before it calls clickBack on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
  }
}
