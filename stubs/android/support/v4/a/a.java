package android.support.v4.a;

import android.content.Context;

/** Stand-in for the support ContextCompat permission check. */
public final class a {
    private a() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
