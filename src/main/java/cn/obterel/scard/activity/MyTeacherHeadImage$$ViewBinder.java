/*
 * On bind, looks up the required view R.id.my_timg and stores it in MyTeacherHeadImage's img
 * field; on unbind, clears that field again.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.njtgzn.Scard.R;

public class MyTeacherHeadImage$$ViewBinder<T extends MyTeacherHeadImage> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.img = finder.castView(finder.findRequiredView(source, R.id.my_timg, "field 'img'"), R.id.my_timg, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
