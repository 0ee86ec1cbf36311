/*
 * Debounced click listener that passes the clicked view to the image pager holder's click method;
 * ButterKnife's base class folds rapid repeated clicks into one.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePagerClickListener extends DebouncingOnClickListener {
  private final ImagePagerAdapter$ViewHolder$$ViewBinder binder;
  private final ImagePagerAdapter.ViewHolder holder;

  ImagePagerClickListener(ImagePagerAdapter$ViewHolder$$ViewBinder binder, ImagePagerAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.click(view);
  }
}
