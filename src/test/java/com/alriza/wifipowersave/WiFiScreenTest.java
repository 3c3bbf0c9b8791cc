/*
 * Tests the Wi-Fi list screen in MainActivity against Robolectric's Wi-Fi and connectivity
 * shadows, with WiFiServiceTest.Wifi as the WifiManager shadow so disconnects are counted. Before
 * each test WiFiService is bound and location granted; start then sets scan results and opens
 * MainActivity past its dialogs. The helpers render the list as "name:text;" strings, tap a row
 * and pick an action from its dialog, or press OK, idling the main looper each time so the screen
 * and the service finish reacting. saved reloads a network from the app database so the checks see
 * what the screen wrote.
 */
package com.alriza.wifipowersave;

import static com.alriza.wifipowersave.TestDevice.configure;
import static com.alriza.wifipowersave.TestDevice.save;
import static com.alriza.wifipowersave.TestDevice.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WiFiServiceTest.Wifi.class)
public class WiFiScreenTest {
    /**
     * The instance bound by TestDevice, so its targetResult and locks can be inspected directly.
     */
    private WiFiService service;
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        service = TestDevice.bindServices();
        TestDevice.grantLocation();
    }

    /**
     * "[ESS]" alone marks an open network, while the WPA2 string marks a secured one; every result
     * has level -50.
     */
    static ScanResult r(final String ssid, final String bssid, final boolean open) {
        return TestDevice.result(ssid, bssid, open ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]", -50);
    }

    private void start(final ScanResult... results) {
        // Scan results are set before launch so the screen finds them on its first read.
        TestDevice.scan(results);
        activity = TestDevice.startMain(null).get();
        list = (ListView) activity.findViewById(R.id.list);
    }

    private String rows() {
        // Forces the ListView to create child views for its adapter, so getChildAt has rows to
        // return.
        shadowOf(list).populateItems();
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Example: a row named Home with text h1 becomes "Home:h1;".
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + ":" + ((TextView) list.getChildAt(i).findViewById(R.id.text)).getText() + ";";
        }
        return rows;
    }

    private static ShadowAlertDialog dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Taps a row, picks action 0 (connect/disconnect) or 1 (add/remove auto-connect), returns the actions. */
    private String tap(final int row, final int action) {
        shadowOf(list).performItemClick(row);
        // The offered items are read before the click, because the click acts on the dialog.
        final String actions = Arrays.toString(dialog().getItems());
        dialog().clickOnItem(action);
        TestDevice.idle();
        return actions;
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
    }

    private static void network(final NetworkInfo.State state) {
        TestDevice.connect("Home", "h1");
        // Reports the Home/h1 connection in the given state; type 1 is
        // ConnectivityManager.TYPE_WIFI.
        TestDevice.app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra("wifiInfo", wifi().getConnectionInfo())
                .putExtra("networkInfo", ShadowNetworkInfo.newInstance(null, 1, 0, true, state)));
        TestDevice.idle();
    }

    private static Network saved(final String ssid) {
        return (Network) Network.loadWithMacs(new WifiSecureDatabaseHelper(TestDevice.app()).getDB()).get(ssid);
    }

    @Test
    public void wifiScreenListsScanResultsAndConnectsAChosenOne() {
        save("Home", true, true, "h1");
        save("Work", false, true, "w1");
        configure("Home", "Work");
        start(r("Home", "h1", false), r("Home", "h2", false), r("Cafe", "c1", true), r("Cafe", "c2", true), r("Work", "w1", false));

        // Each Home access point gets its own row labelled by BSSID, while the two Cafe ones share
        // one unlabelled row.
        assertEquals("Home:h1;Home:h2;Cafe:;Work:;", rows());
        // Row 3 is Work. Connecting enables its configuration, id 1 since configure counts from 0,
        // with the others disabled, so Home's id 0 ends up off, and the service records w1 as its
        // target.
        assertEquals("[Connect, Auto-connect]", tap(3, 0));
        assertEquals(Pair.create(1, true), shadowOf(wifi()).getLastEnabledNetwork());
        assertFalse(shadowOf(wifi()).isNetworkEnabled(0));
        assertEquals("w1", service.targetResult.BSSID);
        // Action 1 toggles auto-connect, and the item reads "Stop auto-connecting" once it is on.
        assertEquals("[Connect, Auto-connect]", tap(3, 1));
        assertTrue(saved("Work").autoConnect);
        assertEquals("[Connect, Stop auto-connecting]", tap(3, 1));
        assertFalse(saved("Work").autoConnect);
    }

    @Test
    public void rowsShowSignalLockConnectionAndRefresh() {
        TestDevice.connect("Cafe", "c1");
        // At 50 percent both rows show two bars; only secured Home gets the lock icon.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        start(r("Home", "h1", false), r("Cafe", "c1", true));

        assertEquals("Home:;Cafe:Connected;", rows());
        final int[] icons = {R.drawable.ic_signal_wifi_2_bar_lock_black_48dp, R.drawable.ic_signal_wifi_2_bar_black_48dp};
        for (int i = 0; i < 2; i++) {
            assertEquals(icons[i], shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.level)).getDrawable()).getCreatedFromResId());
        }
        // On the connected row action 0 becomes Disconnect, and the shadow counts one disconnect.
        assertEquals("[Disconnect, Auto-connect]", tap(1, 0));
        assertEquals(1, ((WiFiServiceTest.Wifi) shadowOf(wifi())).disconnects);

        // With the automatic functions off the service doesn't rescan: only the screen's receiver reacts.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("autoFuncs", false).commit();
        network(NetworkInfo.State.CONNECTED);
        // After the connected broadcast both rows read Connected; after the disconnected one both
        // are blank.
        assertEquals("Home:Connected;Cafe:Connected;", rows());
        network(NetworkInfo.State.DISCONNECTED);
        assertEquals("Home:;Cafe:;", rows());

        shadowOf(wifi()).setScanResults(Arrays.asList(r("Lab", "l1", false)));
        // Refresh reads the new scan results and replaces every row.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        TestDevice.idle();
        assertEquals("Lab:;", rows());
    }

    @Test
    public void macQuestionNewMacAndMacChangedChoices() {
        save("Home", true, true, "h1");
        save("Lab", true, true, "l1");
        // Cafe is unsaved, while Home and Lab are saved with MAC checking but scanned with BSSIDs
        // they don't hold.
        start(r("Cafe", "c1", true), r("Home", "h2", false), r("Lab", "l2", false));

        // The first connect to an unsaved network asks the MAC question; each OK moves on, and the
        // second one saves Cafe with c1.
        tap(0, 0);
        assertEquals(activity.getString(R.string.macQuestion), dialog().getMessage().toString());
        ok();
        assertEquals(activity.getString(R.string.newMac, "c1"), dialog().getMessage());
        ok();
        assertEquals(Arrays.asList("c1"), saved("Cafe").loadMacs(null));

        // Home answers with macAdd and Lab with disableMacCheck; either button dismisses the
        // dialog.
        final int[] choices = {R.string.macAdd, R.string.disableMacCheck};
        for (int i = 0; i < 2; i++) {
            tap(i + 1, 0);
            final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.macChanged, i == 0 ? "Home" : "Lab", i == 0 ? "h2" : "l2"),
                    ((TextView) dialog.findViewById(R.id.text)).getText().toString());
            dialog.findViewById(choices[i]).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("h1", "h2"), saved("Home").loadMacs(null));
        assertFalse(saved("Lab").macCheck);
    }

    @Test
    public void unknownNetworkOpensThePickerAndRetries() {
        // Cafe is secured and has no configuration in Android.
        start(r("Cafe", "c1", false));

        tap(0, 0);
        assertEquals("Connecting to Cafe", dialog().getTitle());
        assertEquals(activity.getString(R.string.networkUnknown), dialog().getMessage());
        ok();
        final ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // OK opens the system network picker with request code 342, and the service holds one lock
        // while it is open.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK 342", picker.intent.getAction() + " " + picker.requestCode);
        assertEquals(1, service.locks.size());
        // Result code 0 (RESULT_CANCELED) with Cafe still unconfigured gives the still-unknown
        // message and releases the lock.
        shadowOf(activity).receiveResult(picker.intent, 0, null);
        TestDevice.idle();
        assertEquals(activity.getString(R.string.networkStillUnknown), dialog().getMessage());
        assertTrue(service.locks.isEmpty());

        // Configured in the picker this time: the retry connects to the network saved on the first tap.
        ok();
        configure("Cafe");
        // With result -1 (RESULT_OK) and Cafe now configured as id 0, the retry enables it with
        // the others disabled.
        shadowOf(activity).receiveResult(picker.intent, -1, null);
        TestDevice.idle();
        assertEquals(Pair.create(0, true), shadowOf(wifi()).getLastEnabledNetwork());
    }
}
