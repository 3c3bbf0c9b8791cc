package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support PagerAdapter. Instantiate returns null past the last page. */
public abstract class bb {
    /** Instantiates the page at the position. */
    public abstract Object a(ViewGroup container, int position);

    /** Sets the primary (shown) page. */
    public void a(ViewGroup container, int position, Object page) {
    }

    /** Destroys a page. */
    public abstract void a(ViewGroup container, Object page);

    /** Whether the view belongs to the page object. */
    public abstract boolean a(View view, Object page);
}
