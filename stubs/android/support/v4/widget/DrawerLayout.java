package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support DrawerLayout: the first child is the content, the others are drawers
 * shown over it. A drawer is open while VISIBLE and closed while GONE.
 */
public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(GONE);
    }

    public void openDrawer(View drawer) {
        if (isDrawerOpen(drawer)) return;
        drawer.setVisibility(VISIBLE);
        if (listener != null) listener.onDrawerOpened(drawer);
    }

    public void closeDrawer(View drawer) {
        if (!isDrawerOpen(drawer)) return;
        drawer.setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(drawer);
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer child. */
    public void openDrawer() {
        openDrawer(getChildAt(1));
    }

    public void setDrawerShadow(int shadow) {
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
