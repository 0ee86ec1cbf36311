/*
 * Closes the photo viewer on any tap on a PhotoViewAttacher-managed view by finishing the pager
 * adapter's outer activity.
 */
package cn.obterel.scard.activity;

import android.view.View;

class PhotoViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
  final PhotoViewActivity.PhotoPagerAdapter adapter;
  PhotoViewTapListener(PhotoViewActivity.PhotoPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onViewTap(View view, float x, float y) {
    adapter.outerActivity.finish();
  }
}
