package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support ActivityCompat: permission requests go to the activity. */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
