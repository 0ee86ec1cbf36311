package cn.obterel.scard.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link PagerAdapter} which calls {@link #getItemViewType(int)} to
 * determine the types of Views being recycled.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Returning this from getItemViewType turns off recycling for that position.
     */
    static final int NO_VIEW_TYPE = -1;

    private final ViewRecycler recycleBin;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycleBin) {
        this.recycleBin = recycleBin;
        // getViewTypeCount runs inside the constructor, before subclass fields are set. An
        // override must therefore return a value that does not depend on them.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager is told the data changed.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup parent, int position) {
        final int viewType = getItemViewType(position);
        // convertView is null when recycling is off or no scrap view is available.
        final View view = getView(position,
                viewType != NO_VIEW_TYPE ? recycleBin.getScrapView(
                        position, viewType) : null, parent);
        parent.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        final View view = (View) object;
        parent.removeView(view);
        // The type is asked again at removal time. It reflects the data for that position then,
        // not when the view was made.
        final int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Returns the number of types of Views that will be created by
     * {@link #getView}. Each type represents a set of views that can be
     * converted in {@link #getView}. If the adapter always returns the same
     * type of View for all items, this method should return 1.
     *
     * @return The number of types Views that will be created by this adapter
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View that will be created by
     * {@link #getView} for the specified item.
     *
     * @param position The position of the item within the adapter's data set
     *                 whose view type we want.
     * @return An integer representing the type of View. Two views should share
     * the same type if one can be converted to the other in
     * {@link #getView}. Note: Integers must be in the range 0 to
     * {@link #getViewTypeCount} - 1. {@link #NO_VIEW_TYPE} disables recycling.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns a {@link View} corresponding to the data at the specified
     * position, reusing a recycled View of the same type when one is available.
     *
     * @param position    The position of the item within the data set whose View we
     *                    want.
     * @param convertView The View that we can use. {@code null} if one is not
     *                    available.
     * @param parent      The ViewGroup that will be the parent of the View.
     * @return A View representing the data at {@code position}
     */
    public abstract View getView(int position, View convertView,
                                 ViewGroup parent);
}
