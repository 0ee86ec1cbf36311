/*
 * A frame layout whose children are all scaled by one zoom factor that builds up over pinch
 * gestures. Every touch event goes to a scale gesture detector, and the detector's listener is
 * given this view. The helper's zoomAt multiplies the stored factor by each step's factor and
 * pivots every child on the focus point.
 */
package ui.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout whose content is zoomed by a pinch, around the pinch's focus (see ScaleListener).
 */
public class ZoomView extends FrameLayout {

	final ZoomHelper helper = new ZoomHelper();
	private final ScaleGestureDetector detector;

	public ZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Returning true claims the touch stream. Without it, the move and up events that follow a
		// down would never reach the detector.
		return true;
	}

	class ZoomHelper {
		/**
		 * The product of every scale factor so far, starting at 1 for no zoom. For example, steps
		 * of 1.5 then 0.8 leave 1.2.
		 */
		private float zoom = 1f;

		void zoomAt(float scaleFactor, float focusX, float focusY) {
			zoom *= scaleFactor;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// Pivots are in the child's own coordinates, but the focus is in this layout's
				// coordinates, so the child's offset is subtracted. A focus at x 300 over a child
				// whose left is 100 gives a pivot of 200.
				child.setPivotX(focusX - child.getLeft());
				child.setPivotY(focusY - child.getTop());
				child.setScaleX(zoom);
				child.setScaleY(zoom);
			}
		}
	}
}
