package cn.obterel.scard.activity;

import android.view.View;

/**
 * A tap anywhere on the photo closes the viewer. The coordinates are ignored.
 */
class PhotoViewTapListener implements b.a.a.a.e.f {
  final PhotoViewActivity.PhotoViewOwner owner;
  PhotoViewTapListener(PhotoViewActivity.PhotoViewOwner owner) {
    this.owner = owner;
  }

  @Override
  public void a(View view, float x, float y) {
    owner.outerActivity.finish();
  }
}
