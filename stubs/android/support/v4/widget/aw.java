package android.support.v4.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Stand-in for the support TextViewCompat: start compound drawables. */
public final class aw {
    private aw() {
    }

    public static void a(TextView view, Drawable start) {
        view.setCompoundDrawablesRelative(start, null, null, null);
    }

    public static void b(TextView view, Drawable start) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null);
    }
}
