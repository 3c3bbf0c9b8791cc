package android.support.v4.content;

import android.content.Context;

/** Stand-in for the support ContextCompat permission check. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
