package com.alriza.wifipowersave;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.android.vending.billing.BillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

/**
 * Joins the app to Robolectric's device as Android would: WiFiService is created and bound
 * in-process, and the billing stand-in answers the Play Store's bind.
 */
final class TestDevice {
    private TestDevice() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WiFiService bindServices() {
        final ShadowApplication shadow = shadowOf(app());
        final WiFiService service = Robolectric.buildService(WiFiService.class).create().get();
        shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), WiFiService.class),
                new ComponentName(app(), WiFiService.class), service.onBind(null));
        final Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadow.setComponentNameAndServiceForBindServiceForIntent(billing, new ComponentName("com.android.vending", BillingService.class.getName()),
                Robolectric.buildService(BillingService.class).create().get().onBind(billing));
        return service;
    }

    /** Grants the location permission and turns location on, as the setup screens ask. */
    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    static ScanResult result(final String ssid, final String bssid, final String capabilities, final int level) {
        final ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** Feeds scan results to the Wi-Fi service and broadcasts that they are ready. */
    static void scan(final ScanResult... results) {
        shadowOf((WifiManager) app().getSystemService(android.content.Context.WIFI_SERVICE)).setScanResults(Arrays.asList(results));
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /** Starts MainActivity with the services bound, location granted and the setup screens already seen. */
    static org.robolectric.android.controller.ActivityController<MainActivity> launchPastSetup() {
        bindServices();
        grantLocation();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(SetupActivity.SETUP_SHOWN, true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
