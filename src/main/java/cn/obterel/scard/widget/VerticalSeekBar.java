/*
 * Reuses SeekBar's horizontal layout and drawing by swapping width and height when measuring and
 * sizing, then rotating the canvas a quarter turn. Touches are handled here rather than by
 * SeekBar, so progress follows the finger's height. The class's own OnSeekListener gets the start,
 * change and stop calls.
 */
package cn.obterel.scard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar drawn bottom to top: the top end is the maximum.
 */
public class VerticalSeekBar extends SeekBar {

	public interface OnSeekListener {
		void onStartTrackingTouch(VerticalSeekBar seekBar);

		void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

		void onStopTrackingTouch(VerticalSeekBar seekBar);
	}

	private OnSeekListener listener;
	private boolean tracking;

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (listener != null) {
					// setProgress(int) reports fromUser as false, so tracking is what marks
					// changes made while a finger is down as the user's.
					listener.onProgressChanged(VerticalSeekBar.this, progress, fromUser || tracking);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void setOnSeekBarChangeListener(OnSeekListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes the height as the width, so SeekBar lays its track along the view's vertical
		// side.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// After the -90 degree turn, shifting by the height puts SeekBar's start at the bottom of
		// the view and its end at the top.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// the thumb is placed along the rotated length
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tracking = true;
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
		// ACTION_DOWN falls through to this case, so a tap both starts tracking and sets the
		// progress at once.
		case MotionEvent.ACTION_MOVE:
			// Example: with height 200, max 100 and the finger at y 50, progress is 100 - 25 = 75.
			setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			break;
		}
		return true;
	}
}
