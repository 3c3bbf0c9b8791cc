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
    /** Told when a drawer opens (a) or closes (b). */
    public interface DrawerListener {
        void a(View drawer);

        void b(View drawer);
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

    /** Opens the drawer. */
    public void e(View drawer) {
        if (g(drawer)) return;
        drawer.setVisibility(VISIBLE);
        if (listener != null) listener.a(drawer);
    }

    /** Closes the drawer. */
    public void f(View drawer) {
        if (!g(drawer)) return;
        drawer.setVisibility(GONE);
        if (listener != null) listener.b(drawer);
    }

    /** Whether the drawer is open. */
    public static boolean g(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer child. */
    public void a() {
        e(getChildAt(1));
    }

    public void setDrawerShadow$255f295(int shadow) {
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
