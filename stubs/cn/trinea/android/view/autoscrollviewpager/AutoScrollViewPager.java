// Stand-in for cn.trinea's AutoScrollViewPager: a ViewPager that moves to the next page every interval.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Touch doesn't pause scrolling here, unlike the library, which by default pauses during a touch.
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 4000;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				setCurrentItem((getCurrentItem() + 1) % count, true);
			}
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		removeCallbacks(next);
		postDelayed(next, interval);
	}

	public void stopAutoScroll() {
		removeCallbacks(next);
	}
}
