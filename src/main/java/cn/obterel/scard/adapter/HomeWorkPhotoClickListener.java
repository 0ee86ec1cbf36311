/*
 * Debounced click listener that passes the clicked view to the homework row holder's OnClickPhoto;
 * ButterKnife's base class folds rapid repeated clicks into one.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeWorkPhotoClickListener extends DebouncingOnClickListener {
  private final HomeWorkAdaper$ViewHolder$$ViewBinder binder;
  private final HomeWorkAdaper.ViewHolder holder;

  HomeWorkPhotoClickListener(HomeWorkAdaper$ViewHolder$$ViewBinder binder, HomeWorkAdaper.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClickPhoto(view);
  }
}
