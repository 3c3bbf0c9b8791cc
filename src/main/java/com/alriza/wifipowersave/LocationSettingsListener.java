/*
 * Lets a dialog button open the location settings. The create factory wraps the activity, and a
 * click passes it with the fixed request code to SetupActivity.openLocationSettings.
 */
package com.alriza.wifipowersave;

import android.app.Activity;
import android.content.DialogInterface;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int requestCode;

    private LocationSettingsListener(Activity activity) {
        this.activity = activity;
        // Fixed request code 2. It goes to openLocationSettings whichever button was pressed.
        requestCode = 2;
    }

    /**
     * Returns only the interface type, so callers cannot reach the stored activity or code.
     */
    public static DialogInterface.OnClickListener create(Activity activity) {
        return new LocationSettingsListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SetupActivity.openLocationSettings(activity, requestCode);
    }
}
