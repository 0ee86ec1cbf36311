package cn.obterel.scard.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps detached pager views for reuse, one list per view type, each keyed by the position the
 * view last showed.
 */
public class ViewRecycler {

    private int viewTypeCount;

    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrapViews;

    public void setViewTypeCount(int viewTypeCount) {
        // viewTypeCount must be at least 1. Each type gets its own scrap list, and the list for
        // type 0 doubles as the single-type list.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Negative types, such as NO_VIEW_TYPE, are never recycled.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }

    /**
     * @param position Position that will be filled
     * @return Recycled view, or null if none is available
     */
    View getScrapView(int position, int viewType) {
        // With one type, the viewType argument is ignored. With several types, an out-of-range
        // type yields null.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * Put a view into the ScrapViews list. These views are unordered.
     *
     * @param scrap    The view to add
     */
    void addScrapView(View scrap, int position, int viewType) {
        // With several types, viewType must be in 0 to viewTypeCount - 1, or the array index
        // throws. put replaces any view already stored for that position.
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        // The accessibility delegate is cleared on API 14 and up, so a reused view does not carry
        // the old one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Move all views remaining in activeViews to scrapViews.
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;
        final int count = activeViews.length;
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        pruneScrapViews();
    }

    /**
     * Makes sure that the size of scrapViews does not exceed the size of activeViews.
     */
    private void pruneScrapViews() {
        // Removal runs from the highest key down, keeping the lowest positions. For example, 5
        // entries with maxSize 2 drop the entries at indices 4, 3 and 2. activeViews has length 0
        // here, so each call empties every list.
        final int maxSize = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrap = scrapViews[i];
            final int size = scrap.size();
            final int extras = size - maxSize;
            int index = size - 1;
            for (int j = 0; j < extras; j++) {
                scrap.remove(scrap.keyAt(index--));
            }
        }
    }


    /**
     * Takes a view out of the given scrap list, preferring the one stored for the position.
     *
     * @param scrapViews The scrap list to take from
     * @param position   Position that will be filled
     * @return Recycled view, or null if the list is empty
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            // With no exact match, the entry with the highest key is taken. Keys {1, 4, 7} give
            // the view at 4 for position 4 and the view at 7 for position 5.
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

}
