package android.support.v4.view;

import android.view.View;

/** Stand-in for the support ViewCompat relative padding calls. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }
}
