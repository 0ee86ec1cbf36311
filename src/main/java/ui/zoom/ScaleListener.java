/*
 * Forwards pinch-scale gestures to the zoom view's helper, which zooms by the factor around the
 * gesture focus point.
 */
package ui.zoom;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    	final ZoomView zoomView;
    	ScaleListener(ZoomView zoomView) {
			this.zoomView = zoomView;
		}
    	@Override
    	public boolean onScale(ScaleGestureDetector detector) {
    		boolean handled = true;
    		float scaleFactor = detector.getScaleFactor();
    		// NaN or infinite scale factors are ignored
    		if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
    			zoomView.helper.zoomAt(scaleFactor, detector.getFocusX(), detector.getFocusY());
    		} else {
    			handled = false;
    		}
    		return handled;
    	}

    	@Override
    	public boolean onScaleBegin(ScaleGestureDetector detector) {
    		// Returning true lets the gesture continue so onScale is called.
    		return true;
    	}

    	@Override
    	public void onScaleEnd(ScaleGestureDetector detector) {
    	}
    }
