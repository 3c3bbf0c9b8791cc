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
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /** Starts MainActivity with the services bound, location granted and the setup screens already seen. */
    static org.robolectric.android.controller.ActivityController<MainActivity> launchPastSetup() {
        bindServices();
        grantLocation();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(SetupActivity.SETUP_SHOWN, true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static WifiManager wifi() {
        return (WifiManager) app().getSystemService(android.content.Context.WIFI_SERVICE);
    }

    /** Saves a network in the app's database with the given accepted MACs. */
    static void save(final String ssid, final boolean autoConnect, final boolean macCheck, final String... macs) {
        final com.alriza.lib.Database db = new WifiSecureDatabaseHelper(app()).getDB();
        final Network network = new Network(ssid, autoConnect, macCheck);
        network.save(db);
        for (String mac : macs) network.addMac(db, mac);
        db.database.close();
    }

    /** Configures and enables the networks in Android's Wi-Fi settings; their ids count from 0. */
    static void configure(final String... ssids) {
        for (String ssid : ssids) {
            final android.net.wifi.WifiConfiguration config = new android.net.wifi.WifiConfiguration();
            config.SSID = '"' + ssid + '"';
            wifi().enableNetwork(wifi().addNetwork(config), false);
        }
    }

    /** Connects Wi-Fi to the access point as the connectivity and Wi-Fi services report it. */
    static void connect(final String ssid, final String bssid) {
        shadowOf(wifi()).setConnectionInfo(new android.net.wifi.WifiInfo.Builder().setSsid(ssid.getBytes()).setBssid(bssid).build());
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** Starts MainActivity past the first-launch setup, the cookie consent and the Play services prompt. */
    static org.robolectric.android.controller.ActivityController<MainActivity> startMain(final Intent intent) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("setupShown", true)
                .putBoolean("cookiesAgreed", true).putBoolean("showPlayRequest", false).commit();
        final org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
