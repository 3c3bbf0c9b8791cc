/*
 * Lets a dialog button start the location permission request. The create factory wraps the
 * activity, and a click hands that activity and the fixed request code to
 * SetupActivity.requestLocationPermission.
 */
package com.alriza.wifipowersave;

import android.app.Activity;
import android.content.DialogInterface;

final class LocationPermissionListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int requestCode;

    private LocationPermissionListener(Activity activity) {
        this.activity = activity;
        // Fixed request code 1. It goes to requestLocationPermission whichever button was pressed.
        requestCode = 1;
    }

    /**
     * Returns only the interface type, so callers cannot reach the stored activity or code.
     */
    public static DialogInterface.OnClickListener create(Activity activity) {
        return new LocationPermissionListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SetupActivity.requestLocationPermission(activity, requestCode);
    }
}
