package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alriza.lib.Database;
import com.alriza.lib.DebugApplication;
import com.alriza.lib.NotificationUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Automatically re-enables wifi.
 */
@SuppressWarnings("deprecation")
public class WiFiService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Binder to give the WiFiFragment access to the service.
     */
    private final IBinder binder = new WiFiServiceBinder(this);

    /**
     * Handler that runs on the main thread.
     */
    final Handler mainHandler = new Handler();

    /**
     * Handler to run delayed tasks.
     *
     * @see #idleWifiOff
     */
    Handler handler;

    /**
     * WifiManager to interact with wifi.
     */
    WifiManager wifiManager;

    /**
     * Guards networkCache, so a reload that clears the cache cannot interleave with a lazy load in
     * getNetworks.
     */
    private final Object lock = new Object();
    /**
     * Cached saved networks.
     */
    private Map networkCache;

    /**
     * Receiver for relevant events.
     */
    private final BroadcastReceiver receiver = new WifiEventReceiver(this);
    /**
     * Periodic scan task.
     */
    private final Runnable scheduledScan = new ScanTask(this);
    /**
     * Posted with a 30000 ms delay when wifi has nothing useful to do, and removed again when a
     * connection comes up.
     */
    final Runnable idleWifiOff = new IdleWifiOffTask(this);

    /**
     * Database to load networks from.
     */
    private Database database;

    /**
     * Shared preferences.
     */
    SharedPreferences preferences;

    /**
     * List of objects requesting wifi to be enabled.
     */
    List locks;

    /**
     * Currently true if the screen is off.
     */
    boolean screenOff;

    /**
     * Currently true if airplane mode is enabled.
     */
    boolean airplaneMode;

    /**
     * Current network state (avoids reacting to a single event multiple times).
     */
    int networkState;

    /**
     * Interval at which to scan for networks.
     */
    int refreshTime;

    // State for connecting to a single scanresult.
    ScanResult targetResult;
    /**
     * Set once a scan has matched the target result; cleared when the target is no longer found.
     */
    private boolean connectionChanged;

    /**
     * @param configuredNetworks The list of configured networks.
     * @param ssid               The ssid to search for.
     * @return The WifiConfiguration for the ssid or null if not configured.
     */
    private static WifiConfiguration findConfiguration(Iterable<WifiConfiguration> configuredNetworks, String ssid) {
        // Equality is exact, so callers wrap the SSID in double quotes to match the quoted form of
        // configured SSIDs. The first match wins.
        for (WifiConfiguration configuredNetwork : configuredNetworks) {
            if (DebugApplication.isDebuggable()) Log.d("aha", "looking at configured network" + configuredNetwork.SSID);
            if (ssid.equals(configuredNetwork.SSID)) {
                if (DebugApplication.isDebuggable()) Log.d("aha", "found matching ssid");
                return configuredNetwork;
            }
        }
        return null;
    }

    /**
     * @param quotedString A string (as returned by getSSID()).
     * @return The SSID between quotes if present, the original string otherwise.
     */
    static String stripQuotes(String quotedString) {
        final String quotes = "\"";

        // Example: "\"Home\"" (6 chars) becomes substring(1, 5) = "Home"; an unquoted "Home" is
        // returned unchanged.
        if (quotedString.startsWith(quotes) && quotedString.endsWith(quotes)) {
            return quotedString.substring(quotes.length(), quotedString.length() - quotes.length());
        } else {
            return quotedString;
        }
    }

    // Schedule next task.
    void schedule(boolean wait) {
        if (DebugApplication.isDebuggable()) Log.d("aha", "scheduling");

        if (!isWifiConnected() || !isConnectedToSaved()) {
            // Removing first keeps at most one scan queued, since postDelayed would otherwise add
            // a second copy.
            cancelScheduled();

            if (wait) {
                handler.postDelayed(scheduledScan, refreshTime);
            } else {
                scheduledScan.run();
            }
        }
    }

    /**
     * Checks if the MAC of the scanresult is known for the network. If not, it posts a notification.
     *
     * @param network   The network to check for (containing a MAC)
     * @param scanresult The scanresult to match to.
     * @return True if the MAC matches. False otherwise.
     */
    private boolean checkMacAndNotify(Network network, ScanResult scanresult) {
        // MACs are read from the database on each call. The fixed notificationId makes a newer
        // mismatch replace the older notification, and FLAG_UPDATE_CURRENT gives the intent the
        // latest scan result and network.
        if (!network.loadMacs(database).contains(scanresult.BSSID)) {
            String msg = getString(R.string.macNotifText, scanresult.SSID);

            NotificationUtils.show(this, notificationId, new NotificationCompat.Builder(this)
                    .setAutoCancel(true).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, MainActivity.class).putExtra("macChanged", scanresult).putExtra("network", network), PendingIntent.FLAG_UPDATE_CURRENT))
                    .setContentTitle(getText(R.string.macNotifTitle))
                    .setContentText(msg)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg)));

            return false;
        }

        return true;
    }

    /**
     * Checks if the given network is in the list of saved networks.
     *
     * @param ssid  The SSID the network (BSSID should be null if unavailable).
     * @param bssid The BSSID the network.
     * @return True if network is present and the MAC matches if available.
     */
    boolean isSavedNetwork(String ssid, String bssid) {
        // While a single target is being connected, only that exact SSID and BSSID count as saved,
        // whatever the stored networks say.
        if (targetResult != null) {
            return targetResult.SSID.equals(ssid) && targetResult.BSSID.equals(bssid);
        }

        if (DebugApplication.isDebuggable()) Log.d("aha", "checking for a network with " + ssid + " and " + bssid);

        // Keys are unquoted SSIDs, so callers strip quotes first.
        Network network = (Network) getNetworks().get(ssid);

        if (DebugApplication.isDebuggable()) Log.d("aha", "found " + network);
        if (network == null) return false;

        if (DebugApplication.isDebuggable()) Log.d("aha", "contains:" + network.loadMacs(database).contains(bssid));
        // Passes if the MAC check is disabled
        return !network.macCheck || network.loadMacs(database).contains(bssid);
    }

    /**
     * Tries to set the TX power.
     *
     * @param txPower The TX power to set.
     */
    static void setTxPower(int txPower) {
        // Writes the iwconfig command for wlan0 into a root shell, then exit. The process is not
        // waited on, and any IOException, including a missing su binary, is ignored.
        DataOutputStream stream = null;
        try {
            Process process = Runtime.getRuntime().exec("su");
            stream = new DataOutputStream(process.getOutputStream());
            stream.writeBytes("iwconfig wlan0 txpower " + txPower + "\n" + "exit\n");
            stream.flush();
        } catch (IOException ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * @return True if wifi is currently both enabled and connected.
     */
    final boolean isWifiConnected() {
        // Connecting counts as connected here; wifi must also be in the ENABLED state.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (DebugApplication.isDebuggable()) Log.d("aha", " dfdsf"+networkInfo.getState());
        if (DebugApplication.isDebuggable()) Log.d("aha", " "+wifiManager.getWifiState());
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED && networkInfo.isConnectedOrConnecting();
    }

    /**
     * @return True if connected to a saved network.
     */
    final boolean isConnectedToSaved() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return isSavedNetwork(WiFiService.stripQuotes(info.getSSID()), info.getBSSID());
    }

    /**
     * Cancels the scan task.
     */
    final void cancelScheduled() {
        handler.removeCallbacks(scheduledScan);
    }

    /**
     * @return Map of saved networks by SSID.
     */
    final Map getNetworks() {
        // Loads once and returns the cached map itself, so it stays until reload() clears it.
        synchronized (lock) {
            if (networkCache == null) {
                networkCache = Network.loadWithMacs(database);
            }

            return networkCache;
        }
    }

    /**
     * Reads the latest scanresult and connects to a saved wifi network if necessary.
     */
    final void scanAndConnect() {
        if (DebugApplication.isDebuggable()) Log.d("aha", isWifiConnected() +" "+screenOff+" "+airplaneMode+" "+preferences.getBoolean("autoFuncs", true));

        Map savedNetworks = getNetworks();

        // Does nothing unless location is ready, at least one network is saved and autoFuncs is on
        // (default true).
        if (SetupActivity.isLocationReady(this) && !savedNetworks.isEmpty() && preferences.getBoolean("autoFuncs", true)) {
            // If already connected, nothing to do.
            if (isWifiConnected()) {
                if (isConnectedToSaved()) {

                    return;
                } else {
                    // Connected to an unsaved network or one failing the MAC check, so drop it to
                    // let a saved one take over.
                    wifiManager.disconnect();
                }
            }
            if (DebugApplication.isDebuggable()) Log.d("aha", "not connected");

            List<ScanResult> scanResults = wifiManager.getScanResults();

            // Load configured networks lazily.
            List<WifiConfiguration> configuredNetworks = null;
            List<Integer> disabledNetworks = null;
            List<Integer> enabledNetworks = null;
            boolean connected = false;

            // Null or empty results fall through to the else below, which turns wifi off unless a
            // lock is held.
            if (scanResults != null && !scanResults.isEmpty()) {
                // With wifi already on, configured networks load up front. Otherwise they stay
                // null until a saved network shows up, which first turns wifi on. With none
                // configured nothing is enabled or disabled.
                if (wifiManager.isWifiEnabled()) {
                    configuredNetworks = wifiManager.getConfiguredNetworks();
                    enabledNetworks = new LinkedList<Integer>();
                    if (configuredNetworks == null || configuredNetworks.isEmpty()) return;
                }

                // Collect saved networks among the scan results.
                for (ScanResult scanResult : scanResults) {
                    if (DebugApplication.isDebuggable()) Log.d("aha", "scanresult " + scanResult);
                    // Results without a BSSID are skipped. In target mode every other result
                    // passes, so non-target networks can be disabled below.
                    if (scanResult.BSSID != null && (targetResult != null || savedNetworks.containsKey(scanResult.SSID))) {
                        if (DebugApplication.isDebuggable()) Log.d("aha", "saved network");

                        if (targetResult == null) {
                            Network network = (Network) savedNetworks.get(scanResult.SSID);

                            // Skip networks with auto-connect off, or with the MAC check on and an
                            // unknown BSSID. The latter also posts a notification.
                            if (!network.autoConnect || network.macCheck && !checkMacAndNotify(network, scanResult))
                                continue;

                            if (DebugApplication.isDebuggable()) Log.d("aha", "mac matches or check disabled");
                        } else if (!scanResult.SSID.equals(targetResult.SSID) || !scanResult.BSSID.equals(targetResult.BSSID)) {
                            if (disabledNetworks == null) {
                                disabledNetworks = new LinkedList<Integer>();
                            }

                            // Before the configurations load there is nothing to disable yet.
                            WifiConfiguration config = configuredNetworks == null ? null : findConfiguration(configuredNetworks, '"' + scanResult.SSID + '"');
                            if (config != null) {
                                disabledNetworks.add(config.networkId);
                            }

                            continue;
                        }

                        // Wifi is switched on only once a usable saved network is seen. If no
                        // configurations come back, matching stops.
                        if (configuredNetworks == null) {
                            wifiManager.setWifiEnabled(true);
                            configuredNetworks = wifiManager.getConfiguredNetworks();
                            enabledNetworks = new LinkedList<Integer>();

                            if (configuredNetworks == null || configuredNetworks.isEmpty()) break;
                        }

                        WifiConfiguration currentNetwork = findConfiguration(configuredNetworks, '"' + scanResult.SSID + '"');
                        if (currentNetwork != null) {
                            // Connected means a matching configuration exists, not that
                            // association has happened.
                            enabledNetworks.add(currentNetwork.networkId);
                            if (targetResult != null) connectionChanged = true;

                            connected = true;
                        }
                    }
                }

                // Enable the matched networks and disable all others.
                if (configuredNetworks != null) {
                    for (WifiConfiguration configuredNetwork : configuredNetworks) {
                        if (!enabledNetworks.contains(configuredNetwork.networkId) || (disabledNetworks != null && disabledNetworks.contains(configuredNetwork.networkId))) {
                            wifiManager.disableNetwork(configuredNetwork.networkId);
                        } else {
                            // The second argument disables all other networks only in target mode,
                            // so the system can join nothing but the target.
                            wifiManager.enableNetwork(configuredNetwork.networkId, targetResult != null);
                        }
                    }
                }

                if (DebugApplication.isDebuggable()) Log.d("aha", "found: " + connected + " locks empty:" + locks.isEmpty());
                if (connected) {
                    // Reassociate only when not already connected or connecting.
                    if (!isWifiConnected()) {
                        wifiManager.reassociate();
                    }
                } else {
                    // No match: wifi goes off only if no component holds a lock, and target mode
                    // ends.
                    if (locks.isEmpty()) {
                        wifiManager.setWifiEnabled(false);
                    }
                    if (targetResult != null) {
                        // If target disconnected, reset state.
                        if (connectionChanged) {
                            connectionChanged = false;
                        }

                        targetResult = null;
                    }
                }
            } else if (locks.isEmpty()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Adds an interested component and enables wifi.
     */
    public final void acquireLock(Object holder) {
        // Duplicates are ignored, so a single releaseLock removes a holder.
        if (!locks.contains(holder)) {
            locks.add(holder);
        }

        wifiManager.setWifiEnabled(true);
    }

    /**
     * Reloads networks from the database.
     */
    public final void reload() {
        synchronized (lock) {
            // Clearing under the lock forces the next getNetworks to read the database again.
            networkCache = null;
        }

        scanAndConnect();
    }

    /**
     * Removes an interested component and disables scanning if no components are still interested.
     */
    public final void releaseLock(Object holder) {
        locks.remove(holder);
        // With no saved networks and no connection, wifi turns off after 30 s instead of starting
        // a scan.
        if (locks.isEmpty()) {
            if (getNetworks().isEmpty() && !isWifiConnected()) {
                // Saved networks is empty
                handler.postDelayed(idleWifiOff, 30000);
            } else {
                scanAndConnect();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate() {
        super.onCreate();

        handler = new Handler();
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(this);

        // Must be open before schedule(false) below, which reaches getNetworks.
        database = new WifiSecureDatabaseHelper(this).getDB();
        locks = new LinkedList();

        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(receiver, intentFilter);

        // The airplane-mode setting moved from System to Global in API 17. It is read once here,
        // then tracked through broadcasts.
        airplaneMode = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0
                : Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

        // Stored as a string of milliseconds; the default 120000 is 2 minutes. Read before the
        // first scan, which posts the next one refreshTime ms later.
        refreshTime = Integer.parseInt(preferences.getString("refreshTime", "120000"));

        // Schedule unless automatic functions are off or airplane mode is on.
        if (preferences.getBoolean("autoFuncs", true) && !airplaneMode) {
            schedule(false);
        }
    }

    @Override
    public void onDestroy() {
        if (DebugApplication.isDebuggable()) {
            Log.d("aha", "service destroyed");
        }

        database.database.close();
        unregisterReceiver(receiver);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        handler.removeCallbacks(scheduledScan);

        super.onDestroy();
    }

    // Act on change of relevant SharedPreferences.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "autoFuncs":
                if (prefs.getBoolean("autoFuncs", true)) {
                    schedule(false);
                } else {
                    cancelScheduled();
                }

                WidgetProvider.refreshWidgets(this);
                break;
            case "refreshTime":
                // MinutesPickerListener writes minutes × 60000, so "120000" means 2 minutes.
                refreshTime = Integer.parseInt(preferences.getString("refreshTime", "120000"));
                // Reschedules so the pending scan uses the new interval.
                schedule(true);
                break;
            case "offPower":
                final int offPower = prefs.getInt("offPower", 0);
                // Off power applies only while wifi is disabled but background scanning still runs
                // (API 18+, legacy off). A value of 0 means unset.
                if (offPower > 0 && wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && wifiManager.isScanAlwaysAvailable() && !prefs.getBoolean("legacy", false)) {
                    setTxPower(offPower);
                }
                break;
            case "onPower":
                final int onPower = prefs.getInt("onPower", 0);
                if (onPower > 0 && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    setTxPower(onPower);
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY lets the system restart the service after killing it, with a null intent.
        return Service.START_STICKY;
    }

    /**
     * One id shared by all MAC-change notifications.
     */
    static final int notificationId = NotificationUtils.nextId();
}
