/*
 * Builds pager pages from a list of fully qualified Fragment class names, creating each by
 * reflection with its no-argument constructor the first time its position is requested. Each built
 * fragment is stored by position in a map, and later calls for that position return it from the
 * map. getCachedFragment lets callers reach a page that has already been built. The page count is
 * the size of the name list passed in.
 */
package cn.obterel.scard.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentClassPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<String> classNames = new ArrayList<>();

    private Map<Integer, android.support.v4.app.Fragment> fragmentCache = new HashMap<>();

    /**
     * @param classNames Fragment完整类名列表（必须包含完整包名）
     */
    public FragmentClassPagerAdapter(android.support.v4.app.FragmentManager fm, List<String> classNames) {
        super(fm);
        this.classNames = classNames;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        android.support.v4.app.Fragment fragment = null;

        // A cached fragment is returned as is, so a position keeps one instance for the adapter's
        // life.
        if (fragmentCache != null && fragmentCache.containsKey(position)) {
            return fragmentCache.get(position);
        } else {

            String className = classNames.get(position);
            // An empty name, or a class that can't be loaded, cast or instantiated, makes getItem
            // return null and caches nothing, so the next call for that position tries again.
            if (!TextUtils.isEmpty(className)) {
                try {
                    Class<?> c = Class.forName(className);
                    fragment = (android.support.v4.app.Fragment) c.newInstance();
                    fragmentCache.put(position, fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return classNames.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a position that has not been built yet.
     */
    public android.support.v4.app.Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }

}
