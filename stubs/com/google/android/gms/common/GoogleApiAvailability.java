/*
 * Judges availability by package presence alone, giving 0 when installed and otherwise 1; unlike
 * Play services, it never checks version or enabled state, so 2 and 3 never come back.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Stand-in for the Play services availability checker: looks for the installed package only. */
public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 when Google Play services are installed, 1 (missing) otherwise. */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public boolean isUserResolvableError(int result) {
        return result == 1 || result == 2 || result == 3;
    }

    /** An unshown dialog offering the store page of Google Play services. */
    public Dialog getErrorDialog(Activity activity, int result) {
        return new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services, which are missing or need an update.")
                .setPositiveButton("Get Google Play services", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))))
                .create();
    }

    public String getOpenSourceSoftwareLicenseInfo(Context context) {
        return "This build uses a plain stand-in for Google Play services; it carries no third-party licence notices.";
    }
}
