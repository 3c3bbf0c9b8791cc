package android.support.v4.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Stand-in for the support TextViewCompat relative compound drawables. */
public final class TextViewCompat {
    private TextViewCompat() {
    }

    public static void setCompoundDrawablesRelative(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        view.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    public static void setCompoundDrawablesRelativeWithIntrinsicBounds(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }
}
