/*
 * Connects MyTeacherIntroduction's fields to its layout and routes its clicks. bind finds each
 * view by id, casts it, stores it and attaches debounced listeners: the back image calls
 * clickBack, the button calls btn and the head image calls pic. unbind nulls the ten fields that
 * bind set but leaves the listeners on the views. Every lookup is required, so bind must run after
 * setContentView.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class MyTeacherIntroduction$$ViewBinder<T extends MyTeacherIntroduction> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener. Each listener is
    // therefore attached right after its own lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.teacher_btn, "field 'btn' and method 'btn'");
    target.btn = finder.castView(view, R.id.teacher_btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn(p0);
      }
    });
    // The head image's click goes to pic. pic and btn both lead the target to open the same
    // enlarged picture.
    view = finder.findRequiredView(source, R.id.teacher_headimage, "field 'theadHeadimage' and method 'pic'");
    target.theadHeadimage = finder.castView(view, R.id.teacher_headimage, "field 'theadHeadimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pic(p0);
      }
    });
    // The six text views from here on only display data and get no listeners.
    target.tgender = finder.castView(finder.findRequiredView(source, R.id.gender, "field 'tgender'"), R.id.gender, "field 'tgender'");
    target.tphone = finder.castView(finder.findRequiredView(source, R.id.my_teacher_phone, "field 'tphone'"), R.id.my_teacher_phone, "field 'tphone'");
    target.tlandline = finder.castView(finder.findRequiredView(source, R.id.my_teacher_landline, "field 'tlandline'"), R.id.my_teacher_landline, "field 'tlandline'");
    target.tposition = finder.castView(finder.findRequiredView(source, R.id.my_teacher_position, "field 'tposition'"), R.id.my_teacher_position, "field 'tposition'");
    target.tsubject = finder.castView(finder.findRequiredView(source, R.id.my_teacher_subject, "field 'tsubject'"), R.id.my_teacher_subject, "field 'tsubject'");
    target.tdescription = finder.castView(finder.findRequiredView(source, R.id.my_teacher_description, "field 'tdescription'"), R.id.my_teacher_description, "field 'tdescription'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.btn = null;
    target.theadHeadimage = null;
    target.tgender = null;
    target.tphone = null;
    target.tlandline = null;
    target.tposition = null;
    target.tsubject = null;
    target.tdescription = null;
  }
}
