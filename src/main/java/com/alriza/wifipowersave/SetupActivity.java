/*
 * Runs the first-start setup pager and holds the location helpers that MainActivity shares.
 * checkLocationPermission shows a dialog asking either for the coarse location permission or for
 * location to be switched on. A granted permission leads through onPermissionResult to the
 * location settings screen under request code 2, and the result of that screen calls
 * checkLocationPermission again. The loop ends once permission is granted and location is on, or
 * when the user answers No.
 */
package com.alriza.wifipowersave;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Window;
import com.alriza.lib.ThemedActivity;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SetupActivity extends ThemedActivity {

    ViewPager pager;

    static void checkLocationPermission(final Activity context) {
        // There are three outcomes. Permission granted with location off shows the dialog leading
        // to settings, a missing permission shows the dialog leading to the permission request,
        // and permission granted with location on does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A missing setting reads as off, so the dialog is shown.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) == Settings.Secure.LOCATION_MODE_OFF) {
                showLocationDialog(context, LocationSettingsListener.create(context));
            }
        } else {
            showLocationDialog(context, LocationPermissionListener.create(context));
        }
    }

    static void openLocationSettings(final Activity activity, final int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    static void onPermissionResult(final Activity context, final int[] grantResults) {
        // an interrupted request delivers no results and counts as cancelled
        if (grantResults.length == 0) {
            return;
        }

        // Only the first result is checked, since the request holds one permission. A denial shows
        // the permission dialog again through checkLocationPermission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) == Settings.Secure.LOCATION_MODE_OFF) {
                // Request code 2 brings the result back to onActivityResult here or in
                // MainActivity, and both recheck.
                context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
            }
        } else {
            checkLocationPermission(context);
        }
    }

    /**
     * The negative button has no listener, so No just closes the dialog and ends the prompting.
     */
    private static void showLocationDialog(final Context context, final DialogInterface.OnClickListener listener) {
        new AlertDialog
                .Builder(context)
                .setPositiveButton(R.string.dialogOK, listener)
                .setMessage(R.string.locationNote)
                .setNegativeButton(R.string.dialogNo, null)
                .show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    static boolean isLocationReady(final Context context) {
        // Always true below API 23; otherwise it needs both the permission and a location mode
        // other than off.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        );
    }

    static void requestLocationPermission(final Activity activity, final int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 2) {
            checkLocationPermission(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new SetupPagerAdapter(this));

        // Marked as soon as setup opens, so MainActivity does not launch it again even if the user
        // leaves early.
        getAppPreferences().edit().putBoolean(SETUP_SHOWN, true).apply();

        // A page saved on recreation takes precedence over a page passed in the intent; with
        // neither, the pager starts at its first page.
        if (savedInstanceState != null) {
            pager.setCurrentItem(savedInstanceState.getInt("page"));
        } else if (getIntent().hasExtra("page")) {
            pager.setCurrentItem(getIntent().getIntExtra("page", 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(this, grantResults);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", pager.getCurrentItem());
    }

    static final String SETUP_SHOWN = "setupShown";

}
