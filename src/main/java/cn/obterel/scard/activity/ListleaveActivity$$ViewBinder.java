/*
 * Binds ListleaveActivity's back and add buttons, title, list and loading label into fields.
 * Clicks on the two buttons go to clickBack and clickAdd through debouncing listeners. Unbind
 * clears all five fields.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class ListleaveActivity$$ViewBinder<T extends ListleaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
    // A single lookup both fills addBtn and attaches the clickAdd listener.
    view = finder.findRequiredView(source, R.id.img_add, "field 'addBtn' and method 'clickAdd'");
    target.addBtn = finder.castView(view, R.id.img_add, "field 'addBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAdd(p0);
      }
    });
    // Field names and layout ids differ here: listView binds scorelist, and loadingView binds
    // list_item_label.
    view = finder.findRequiredView(source, R.id.scorelist, "field 'listView'");
    target.listView = finder.castView(view, R.id.scorelist, "field 'listView'");
    view = finder.findRequiredView(source, R.id.list_item_label, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.list_item_label, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.addBtn = null;
    target.listView = null;
    target.loadingView = null;
  }
}
