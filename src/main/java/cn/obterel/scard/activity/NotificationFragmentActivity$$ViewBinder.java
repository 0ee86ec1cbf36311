/*
 * Binds NotificationFragmentActivity's title view and sends clicks on the back image to clickBack.
 * The back image is looked up only for its listener, so unbind has just the title field to clear.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class NotificationFragmentActivity$$ViewBinder<T extends NotificationFragmentActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'clickBack'");
    // Rapid repeat taps are debounced before clickBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
