package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support PagerAdapter. instantiateItem returns null past the last page. */
public abstract class PagerAdapter {
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Sets the shown page. */
    public void setPrimaryItem(ViewGroup container, int position, Object page) {
    }

    public abstract void destroyItem(ViewGroup container, Object page);

    public abstract boolean isViewFromObject(View view, Object page);
}
