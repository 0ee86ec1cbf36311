/*
 * Feeds a pager with banner images from a BannerVO list and can optionally loop endlessly. When
 * looping, getCount reports Integer.MAX_VALUE, and getRealPosition folds any pager position back
 * into the list with a modulo; both getView and the page click handler use it. Each page shows
 * either a bundled drawable or a loaded image, and a tap opens the banner's URL in
 * WebViewActivity.
 */
package cn.obterel.scard.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.meta.BannerVO;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<BannerVO> banners;
	/**
	 * Off by default. It is turned on through setLoop, which returns this so calls can be chained.
	 */
	private boolean loop;

	public ImagePagerAdapter(Context context, List<BannerVO> banners) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.banners = banners;
		this.loop = false;
	}

	@Override
	public int getCount() {
		if (banners != null && banners.size() > 0) {
			if (loop) {
				return Integer.MAX_VALUE;
			} else {
				return banners.size();
			}
		} else {
			return 0;
		}
	}

	// Maps a pager position onto the banner list when looping
	private int getRealPosition(int position) {
		// E.g. with 3 banners and looping on, pager position 7 maps to 7 % 3 = 1. Without looping,
		// the position is used as it is.
		if (banners != null && banners.size() > 0) {
			if (loop) {
				return position % (banners.size());
			} else {
				return position;
			}
		}
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		// With no banners, the incoming view is returned unchanged, and it may be null.
		if (getCount() != 0) {
			ViewHolder holder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.item_banner, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			BannerVO banner = banners.get(getRealPosition(position));
			// Stores the pager position rather than the folded one, so click converts it again
			// with getRealPosition.
			holder.position = position;
			// A positive drawable id means a bundled resource; otherwise the image URL is loaded
			// through the shared image loader.
			if (banner.getDrawableId() > 0) {
				holder.imageView.setImageResource(banner.getDrawableId());
			} else {
				SCardApplication.getImageLoader().displayImage(banner.getImage(), holder.imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).build());
			}
		}
		return view;
	}

	class ViewHolder {
		@Bind(R.id.img_banner)
		ImageView imageView;
		int position;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.img_banner)
		public void click(View v) {
			try {
				BannerVO banner = banners.get(getRealPosition(position));
				// A banner with a null or empty URL does nothing when tapped.
				if (!TextUtils.isEmpty(banner.getUrl())) {
					v.getContext().startActivity(new Intent(v.getContext(), WebViewActivity.class).putExtra("httpUrl", banner.getUrl()).putExtra("title", "推广"));
				}
			} catch (Exception e) {
			}
		}
	}

	public boolean isLoop() {
		return loop;
	}

	public ImagePagerAdapter setLoop(boolean loop) {
		this.loop = loop;
		return this;
	}
}
