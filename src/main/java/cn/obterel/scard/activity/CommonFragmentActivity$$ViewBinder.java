/*
 * Binds CommonFragmentActivity's title view and sends back-button clicks to a listener holding
 * this binder and the target. No field keeps the back view, so unbind clears only titleView.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class CommonFragmentActivity$$ViewBinder<T extends CommonFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleView = finder.castView(
        finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'clickBack'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
