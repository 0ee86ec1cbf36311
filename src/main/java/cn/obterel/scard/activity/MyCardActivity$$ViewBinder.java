/*
 * Binds MyCardActivity's back, add, title and list views by id, and forwards clicks on back and
 * add to clickBack and clickAdd; unbind clears the four fields. Every lookup is required, so a
 * missing id makes bind throw with the quoted description.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // Debounced: further clicks on any debounced view are ignored until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBack(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'addBtn' and method 'clickAdd'");
    target.addBtn = finder.castView(view, R.id.img_add, "field 'addBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickAdd(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.list_mycard, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_mycard, "field 'listView'");
  }

  /**
   * The listeners stay on the views; only the activity's four fields are released.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.addBtn = null;
    target.titleView = null;
    target.listView = null;
  }
}
