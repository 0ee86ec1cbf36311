/*
 * Shows a horizontally swipeable set of images whose URLs arrive in the EXTRA_IMAGES_URL intent
 * extra, one page per URL. PhotoPagerAdapter builds each page on demand as a zoomable PhotoView,
 * has SCardApplication's image loader fill it, and removes the view when the pager discards the
 * page. The pager is a HackyViewPager, whose locked flag is written to the saved state and read
 * back in onCreate, so a recreated activity keeps that flag.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.widget.HackyViewPager;

import com.njtgzn.Scard.R;

public class PhotoViewActivity extends Activity {
	public static final String EXTRA_IMAGES_URL = "imagesUrl";
	private static final String KEY_IS_LOCKED = "isLocked";
	/**
	 * Declared as the base ViewPager type, so every use of the lock flag casts back to
	 * HackyViewPager.
	 */
	private ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		viewPager = (HackyViewPager) findViewById(R.id.view_pager);
		// The pager found in the inflated layout then becomes the whole content view.
		this.setContentView(viewPager);
		// The intent must carry this array: the adapter reads its length directly, with no
		// fallback.
		String[] imagesUrl = getIntent().getStringArrayExtra(EXTRA_IMAGES_URL);
		PhotoPagerAdapter adapter = new PhotoPagerAdapter(imagesUrl);
		viewPager.setAdapter(adapter);
		// Keeps one page on each side of the current one alive, so at most three PhotoViews exist
		// at a time.
		viewPager.setOffscreenPageLimit(1);
		// Only a recreated activity has saved state, and the flag defaults to false when the key
		// is absent.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean(KEY_IS_LOCKED, false);
			((HackyViewPager) viewPager).setLocked(isLocked);
		}
	}

	/**
	 * Guards the cast in onSaveInstanceState, which can run before the pager is assigned.
	 */
	private boolean isViewPagerReady() {
		return viewPager != null && viewPager instanceof HackyViewPager;
	}

	@Override
	protected void onSaveInstanceState(@android.support.annotation.NonNull Bundle outState) {
		if (isViewPagerReady()) {
			outState.putBoolean(KEY_IS_LOCKED, ((HackyViewPager) viewPager).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	class PhotoPagerAdapter extends PagerAdapter {
		final PhotoViewActivity outerActivity = PhotoViewActivity.this;
		/**
		 * The empty default is always replaced by the constructor argument.
		 */
		private String[] imageUrls = new String[0];

		public PhotoPagerAdapter(String[] imageUrls) {
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPhotoView(container, position);
		}

		public View createPhotoView(ViewGroup container, int position) {
			uk.co.senab.photoview.PhotoView photoView = new uk.co.senab.photoview.PhotoView(container.getContext());
			uk.co.senab.photoview.PhotoViewAttacher attacher = new uk.co.senab.photoview.PhotoViewAttacher(photoView);
			// The tap listener is given this adapter.
			attacher.setOnViewTapListener(new PhotoViewTapListener(this));
			SCardApplication.getImageLoader().displayImage(imageUrls[position], photoView);
			// Each photo fills the pager in both directions.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes exactly the view that instantiateItem added, since that view was the
			// returned key.
			container.removeView((View) object);
		}
	}
}
