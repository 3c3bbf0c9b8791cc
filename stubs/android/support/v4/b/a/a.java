package android.support.v4.b.a;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Stand-in for the support DrawableCompat: mutate and tint go to the Drawable. */
public final class a {
    private a() {
    }

    public static Drawable c(Drawable drawable) {
        return drawable.mutate();
    }

    public static void a(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
