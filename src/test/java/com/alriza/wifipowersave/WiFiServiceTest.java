/*
 * Robolectric tests that drive WiFiService through simulated scans, connections, broadcasts and
 * the passage of main-looper time, then check the Wi-Fi state, the enabled networks and the posted
 * notification. Before each test, setUp binds the services through TestDevice, keeps the
 * WiFiService instance and grants location permission. Broadcasts go through send, which idles
 * afterwards so receivers have run before anything is asserted. The Wifi shadow stands in for
 * Robolectric's WifiManager shadow in every test here and only counts disconnect calls, which the
 * connection test reads. Timed behaviour is checked with scansWithin: Wi-Fi is switched off, the
 * clock is advanced, and Wi-Fi being on again is taken as the sign that a scan ran.
 */
package com.alriza.wifipowersave;

import static com.alriza.wifipowersave.TestDevice.configure;
import static com.alriza.wifipowersave.TestDevice.save;
import static com.alriza.wifipowersave.TestDevice.scan;
import static com.alriza.wifipowersave.TestDevice.wifi;
import static com.alriza.wifipowersave.WiFiScreenTest.r;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Pair;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WiFiServiceTest.Wifi.class)
public class WiFiServiceTest {
    /** Robolectric's Wi-Fi, counting the disconnects it leaves out. */
    @Implements(WifiManager.class)
    public static class Wifi extends ShadowWifiManager {
        /**
         * Read by the connection test after each scanAndConnect, where it must grow by one for
         * each connection the service leaves.
         */
        int disconnects;

        @Implementation
        protected boolean disconnect() {
            disconnects++;
            return true;
        }
    }

    private WiFiService service;

    @Before
    public void setUp() {
        // The instance is kept so tests can call the service directly: acquireLock, releaseLock,
        // scanAndConnect, targetResult and isSavedNetwork.
        service = TestDevice.bindServices();
        TestDevice.grantLocation();
    }

    private static void send(final Intent intent) {
        TestDevice.app().sendBroadcast(intent);
        // Idling after the broadcast runs the receivers on the main looper, so the caller's next
        // assertion sees their effect.
        TestDevice.idle();
    }

    /** Turns Wi-Fi off, lets the seconds pass and tells whether a scan turned it on again. */
    private static boolean scansWithin(final int seconds) {
        wifi().setWifiEnabled(false);
        pass(seconds);
        return wifi().isWifiEnabled();
    }

    private static void pass(final int seconds) {
        // Moves the main looper's clock forward and runs each task that falls due in that time,
        // such as delayed scans and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void scanResultsEnableSavedNetworksInRangeAndTurnWifiOffWithoutThem() {
        save("Home", true, false);
        // Home and Other are configured in that order, which the assertions treat as network ids 0
        // and 1; only Home is saved in the app.
        configure("Home", "Other");
        scan(r("Home", "h1", false), r("Other", "o1", false));
        TestDevice.idle();

        // Home is saved and in range, so it is enabled; Other is configured but not saved, so it
        // stays disabled.
        assertTrue(shadowOf(wifi()).isNetworkEnabled(0));
        assertFalse(shadowOf(wifi()).isNetworkEnabled(1));
        // A scan with no saved network in range must make the service switch Wi-Fi off.
        scan(r("Other", "o1", false));
        TestDevice.idle();
        assertFalse(wifi().isWifiEnabled());
    }

    @Test
    public void macMismatchNotificationOpensMainActivityOnTheMacChangedDialog() {
        save("Sec", true, true, "s1");
        configure("Sec");
        // Sec is saved with s1 but the scan sees it at s2, so the network stays disabled and the
        // "Unknown access point" notification is posted.
        scan(r("Sec", "s2", false));
        TestDevice.idle();

        assertFalse(shadowOf(wifi()).isNetworkEnabled(0));
        final NotificationManager manager = (NotificationManager) TestDevice.app().getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = shadowOf(manager).getNotification(WiFiService.notificationId);
        assertEquals("Unknown access point", shadowOf(notification).getContentTitle());
        final Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Starting MainActivity with the notification's saved intent must open the dialog naming
        // the network and the new address s2.
        final ActivityController<MainActivity> controller = TestDevice.startMain(intent);
        final String text = controller.get().getString(R.string.macChanged, "Sec", "s2");
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // Accepting s2 through the macAdd button must clear the notification and enable the
        // network.
        dialog.findViewById(R.string.macAdd).performClick();
        assertNull(shadowOf(manager).getNotification(WiFiService.notificationId));
        assertTrue(shadowOf(wifi()).isNetworkEnabled(0));

        // From another screen, the intent brings the WiFi screen back with the dialog.
        controller.get().onNavigationItemSelected(controller.get().navigationHelper.findMenuItemById(R.id.networks));
        TestDevice.idle();
        // The same notification intent is delivered again to the running activity, as a second tap
        // on the notification would deliver it.
        controller.newIntent(intent);
        TestDevice.idle();
        assertTrue(controller.get().getCurrentFragment() instanceof WiFiFragment);
        // A new dialog, not the first one that was already used, must be the one showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(text, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void scanAndConnectKeepsLockedWifiOnAndLeavesUnsavedOrMacFailingConnections() {
        save("Home", true, false);
        save("Off", false, false);
        save("Sec", true, true, "s1");
        configure("Home", "Off", "Sec");
        final Object lock = new Object();
        // While the lock is held, a scan that sees only Off (saved, but passed false) leaves Wi-Fi
        // on and network 1 disabled.
        service.acquireLock(lock);
        scan(r("Off", "f1", false));
        TestDevice.idle();
        assertTrue(wifi().isWifiEnabled());
        assertFalse(shadowOf(wifi()).isNetworkEnabled(1));
        service.releaseLock(lock);
        // Releasing the lock switches Wi-Fi off at once, with no idle in between.
        assertFalse(wifi().isWifiEnabled());

        // SSID and BSSID pairs: Home at h1 is saved and matches, Cafe is not saved, and Sec at s2
        // fails its saved s1. The disconnect count after each pass is therefore 0, 1, 2, which is
        // i / 2 for i = 0, 2, 4.
        final String[] connections = {"Home", "h1", "Cafe", "c1", "Sec", "s2"};
        for (int i = 0; i < connections.length; i += 2) {
            // Wi-Fi is switched on for each pass because releasing the lock above left it off.
            wifi().setWifiEnabled(true);
            TestDevice.connect(connections[i], connections[i + 1]);
            service.scanAndConnect();
            assertEquals(i / 2, ((Wifi) shadowOf(wifi())).disconnects);
        }
    }

    @Test
    public void targetModeConnectsOnlyTheChosenResult() {
        save("Home", true, false);
        save("Work", true, false);
        configure("Home", "Work");
        // With targetResult set, only the network whose SSID and BSSID both match it counts as
        // saved: Work at w2 and the saved Home are both rejected.
        service.targetResult = r("Work", "w1", false);
        assertTrue(service.isSavedNetwork("Work", "w1"));
        assertFalse(service.isSavedNetwork("Work", "w2"));
        assertFalse(service.isSavedNetwork("Home", "h1"));

        // Wi-Fi still off: the configurations load only at the target, which turns it on.
        wifi().setWifiEnabled(false);
        scan(r("Home", "h1", false), r("Work", "w1", false));
        TestDevice.idle();
        assertTrue(wifi().isWifiEnabled());
        // getLastEnabledNetwork gives the network id and whether the others were disabled, so (1,
        // true) means Work alone was enabled; Home, id 0, stays disabled.
        assertEquals(Pair.create(1, true), shadowOf(wifi()).getLastEnabledNetwork());
        assertFalse(shadowOf(wifi()).isNetworkEnabled(0));
        // A scan that no longer sees the target clears targetResult, which ends target mode.
        scan(r("Home", "h1", false));
        TestDevice.idle();
        assertNull(service.targetResult);
    }

    @Test
    public void screenOffAirplaneRefreshIntervalAutoFuncsAndIdleWifiOff() {
        // Without always-on scanning each scan turns Wi-Fi on, which shows when scans run.
        Settings.Global.putInt(TestDevice.app().getContentResolver(), "wifi_scan_always_enabled", 0);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TestDevice.app());
        // A scan must run within 120 seconds as set up; after refreshTime is set to 60000 ms, one
        // must run within 60 seconds.
        assertTrue(scansWithin(120));
        prefs.edit().putString("refreshTime", "60000").commit();
        assertTrue(scansWithin(60));

        // With disableScreenOff set, no scan runs for 600 seconds while the screen is off, and
        // screen on turns Wi-Fi back on right away.
        prefs.edit().putBoolean("disableScreenOff", true).commit();
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(scansWithin(600));
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(wifi().isWifiEnabled());
        // With disconnectScreenOff also set, the screen-off broadcast itself must switch Wi-Fi
        // off.
        prefs.edit().putBoolean("disconnectScreenOff", true).commit();
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(wifi().isWifiEnabled());
        send(new Intent(Intent.ACTION_SCREEN_ON));

        // Airplane mode on stops the scans; the broadcast with state false turns Wi-Fi on again.
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        assertFalse(scansWithin(600));
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        assertTrue(wifi().isWifiEnabled());

        // With autoFuncs false, even an airplane-off broadcast brings no scans. Setting it back to
        // true turns Wi-Fi on with no broadcast and no idle, so the service reacts to the
        // preference change itself.
        prefs.edit().putBoolean("autoFuncs", false).commit();
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        assertFalse(scansWithin(600));
        prefs.edit().putBoolean("autoFuncs", true).commit();
        assertTrue(wifi().isWifiEnabled());

        // A DISCONNECTED network state leaves Wi-Fi on at first, and after 30 more seconds the
        // service switches it off.
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.DISCONNECTED)));
        assertTrue(wifi().isWifiEnabled());
        pass(30);
        assertFalse(wifi().isWifiEnabled());
    }
}
