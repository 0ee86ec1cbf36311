/*
 * Binds the banner image of an ImagePagerAdapter page onto its ViewHolder, sets an
 * ImagePagerClickListener built from this binder and the holder as its click listener, and sets
 * the field to null on unbind. A missing img_banner makes the Finder fail with the given
 * description.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ImagePagerAdapter$ViewHolder$$ViewBinder<T extends cn.obterel.scard.adapter.ImagePagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_banner, "field 'imageView' and method 'click'");
    target.imageView = finder.castView(view, R.id.img_banner, "field 'imageView'");
    view.setOnClickListener(new ImagePagerClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
  }
}
