package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Stand-in for the support ViewPager: shows one page; a horizontal swipe turns the page. */
public class ViewPager extends FrameLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private PagerAdapter adapter;
    private Object primary;
    private int current;
    private float downX;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        primary = null;
        setCurrentItem(0);
    }

    /** Shows the page if the adapter has it; destroys the previous page and hides the others. */
    public void setCurrentItem(int item) {
        // An out-of-range index is dropped: a negative one, or one past the end where
        // instantiateItem gives null. The library's ViewPager clamps the index to the adapter's
        // count instead.
        Object page = item < 0 ? null : adapter.instantiateItem(this, item);
        if (page == null) return;
        // The old page is destroyed at once, whereas the library keeps the neighbouring pages
        // alive.
        if (primary != null && primary != page) adapter.destroyItem(this, primary);
        primary = page;
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
        adapter.setPrimaryItem(this, item, page);
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) setCurrentItem(current + (dx < 0 ? 1 : -1));
        }
        return true;
    }
}
