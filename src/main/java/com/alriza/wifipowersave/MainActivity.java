/*
 * Main navigation screen: it starts WiFiService, hosts the WiFi and network list fragments, and
 * routes setup, location permission and scan-always requests. Intents with a "macChanged" extra,
 * whether at launch or later, switch to the WiFi fragment and show its MAC-changed dialog. Changes
 * to the plan preference keys reschedule or cancel WiFiReceiver plans, and turning "legacy" off
 * asks again for always-available scanning.
 */
package com.alriza.wifipowersave;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;
import com.alriza.lib.NavigationActivity;

public class MainActivity extends NavigationActivity {

    public MainActivity() {
        super(R.id.wifi, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false);
    }

    /**
     * Switches to the WiFi fragment first if another fragment is shown, then hands it the intent
     * extras and the network and MAC parcels from the intent.
     */
    private void handleMacChanged(final Intent intent) {
        if (!(getCurrentFragment() instanceof WiFiFragment)) {
            onNavigationItemSelected(navigationHelper.findMenuItemById(R.id.wifi));
        }

        getCurrentFragment().setArguments(intent.getExtras());
        ((WiFiFragment) getCurrentFragment()).showMacChangedDialog(
                intent.getParcelableExtra("network"),
                intent.getParcelableExtra("macChanged"));
    }

    /**
     * From API 18, if always-available scanning is off, asks the user to enable it and marks
     * "legacy" when the request cannot be started.
     */
    private void showHelpDialog() {
        // The checks short-circuit, so isScanAlwaysAvailable, which exists only from API 18, is
        // never called on older versions, and the request is only tried when scanning is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !((WifiManager) getSystemService(Context.WIFI_SERVICE)).isScanAlwaysAvailable() && tryStartActivityForResult(new Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE))) {
            getAppPreferences().edit().putBoolean("legacy", true).apply();
        }
    }

    @Override
    public final void showMenuFragment(final MenuItem item) {
        if (item.getItemId() == R.id.wifi) {
            showFragment(new WiFiFragment());
        } else if (item.getItemId() == R.id.networks) {
            showFragment(new NetworkListFragment());
        } else {
            super.showMenuFragment(item);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A non-OK result for request 343 turns on legacy mode and shows a notice. Request code 2
        // is the location settings screen opened by SetupActivity.onPermissionResult, and
        // returning from it rechecks the permission and location mode.
        if (requestCode == 343 && resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.compatibilityModeActive, Toast.LENGTH_LONG).show();
            getAppPreferences().edit().putBoolean("legacy", true).apply();
        } else if (requestCode == 2) {
            SetupActivity.checkLocationPermission(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        startService(new Intent(this, WiFiService.class));
        super.onCreate(savedInstanceState);

        // Runs only on a fresh start; when the activity is recreated from saved state, the intent
        // was already handled, so the dialog is not shown twice.
        if ((savedInstanceState == null) && getIntent().hasExtra("macChanged")) {
            handleMacChanged(getIntent());
        }

        // SetupActivity sets this flag itself when it is created, so setup opens on each start
        // until it has been shown once.
        if (!getAppPreferences().getBoolean(SetupActivity.SETUP_SHOWN, false)) {
            startActivity(new Intent(this, SetupActivity.class));
        }

        showHelpDialog();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra("macChanged")) {
            handleMacChanged(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SetupActivity.onPermissionResult(this, grantResults);        
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        switch (key) {
            case "plan":
                // Plans default to on when the key is missing; turning them off cancels what was
                // scheduled.
                if (sharedPreferences.getBoolean("plan", true)) {
                    WiFiReceiver.schedulePlans(this, sharedPreferences);
                } else {
                    WiFiReceiver.cancelPlans(this);
                }
            break;
            case "planStart":
            case "planEnd":
                WiFiReceiver.schedulePlans(this, sharedPreferences);
            break;
            case "legacy":
                if (!sharedPreferences.getBoolean("legacy", false)) {
                    showHelpDialog();
                }
            break;
        }

        // Handled keys break out of the switch instead of returning, so the base class still sees
        // every change.
        super.onSharedPreferenceChanged(sharedPreferences, key);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runtime location permission only exists from API 23, so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SetupActivity.checkLocationPermission(this);
        }
    }

}
