/*
 * Connects MyTeacherActivity's view fields to its inflated layout. bind looks up each view by id,
 * casts it to the field's type and stores it on the target, then wires the back image's click to
 * clickBack. unbind clears the same five fields. Every lookup is required, so bind must run after
 * the layout has been set.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class MyTeacherActivity$$ViewBinder<T extends MyTeacherActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and serves both the field and the click listener. The
    // description string only names the field and method in the error raised when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    // DebouncingOnClickListener passes a click on to doClick but drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    target.addBtn = finder.castView(finder.findRequiredView(source, R.id.img_add, "field 'addBtn'"), R.id.img_add, "field 'addBtn'");
    target.teacherList = finder.castView(finder.findRequiredView(source, R.id.teacherlist, "field 'teacherList'"), R.id.teacherlist, "field 'teacherList'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.list_item_label, "field 'loadingView'"), R.id.list_item_label, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.addBtn = null;
    target.teacherList = null;
    target.loadingView = null;
  }
}
