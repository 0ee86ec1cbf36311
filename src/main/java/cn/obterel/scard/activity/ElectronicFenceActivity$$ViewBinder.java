/*
 * Binds the activity's views to its fields and click handlers. bind looks up each required view by
 * id in the source and casts it into the matching target field. It also attaches click listeners
 * that forward taps on the back and add images to clickBack and clickAdd. unbind nulls the same
 * five fields.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class ElectronicFenceActivity$$ViewBinder<T extends ElectronicFenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // The debouncing listener ignores repeated taps arriving in quick succession, so one burst of
    // taps runs clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBack(p0);
      }
    });
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'addBtn' and method 'clickAdd'");
    target.addBtn = finder.castView(view, R.id.img_add, "field 'addBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickAdd(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source,R.id.electroniclist, "field 'listView'"), R.id.electroniclist, "field 'listView'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.list_item_label, "field 'loadingView'"), R.id.list_item_label, "field 'loadingView'");
  }

  @Override public void unbind(
    T target
  ) {
    // Clearing the fields drops the activity's references to its views once binding is undone.
    target.backBtn = null;
    target.titleView = null;
    target.addBtn = null;
    target.listView = null;
    target.loadingView = null;
  }
}
