/*
 * A fragment that lists nearby Wi-Fi access points, matches them against Network records kept in a
 * database, and starts connections through a bound WiFiService. onCreate binds the service, opens
 * the database, registers a receiver for scan-result and network-state broadcasts and starts a
 * scan; onCreateView fills the adapter from scanEntries(). For a chosen item, selectEntry creates
 * or updates its Network record, then goes through connectEntry (when the MAC is checked) to
 * connectNetwork. needsRestart defers service.reload() to connectNetwork or onStop. scanLock is
 * held between onStart and onStop, and connectLock from connectNetwork until the request 342
 * result or onDestroy.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alriza.lib.Database;
import com.alriza.lib.ThemedActivity;

import java.util.ArrayList;
import java.util.List;

public class WiFiFragment extends Fragment {
    /**
     * Each listener is built once and handed this fragment. unregisterReceiver and unbindService
     * in onDestroy must get the same instances that were registered and bound.
     */
    private final BroadcastReceiver wifiReceiver = new WiFiScanReceiver(this);
    private final AdapterView.OnItemClickListener itemClickListener = new WiFiItemClickListener(this);
    private final ServiceConnection serviceConnection = new WiFiFragmentConnection(this);

    /**
     * Set when a Network record is created or its autoConnect changes. It is cleared after
     * service.reload() runs in connectNetwork or onStop, so the reload is not repeated.
     */
    boolean needsRestart;
    ThemedActivity activity;
    WiFiService service;
    WifiManager wifiManager;
    Database database;
    WifiListAdapter adapter;
    boolean autoConnect;
    /**
     * Read in onActivityResult: when request 342 returns, pendingEntry is retried with autoConnect
     * passed as scanBeforeConnect.
     */
    WifiListItem pendingEntry;
    /**
     * Only their identity matters: they are the tokens passed to service.acquireLock/releaseLock,
     * so the scan hold and the connect hold can be released on their own.
     */
    final Object scanLock = new Object();
    final Object connectLock = new Object();

    /**
     * Handles networks with a MAC check. If a stored MAC equals the scanned BSSID, it connects. If
     * MACs are stored but none match (stored aa:…, scanned bb:…), it shows the MAC-changed choice.
     * With no stored MACs yet, it asks whether to connect to this new BSSID.
     */
    void connectEntry(WifiListItem entry, boolean scanBeforeConnect) {
        List<String> macs = entry.network.loadMacs(database);
        if (!macs.isEmpty()) {
            for (String mac : macs) {
                if (mac.equals(entry.scanResult.BSSID)) {
                    connectNetwork(entry, scanBeforeConnect, false);
                    return;
                }
            }

            showMacChangedDialog(entry.network, entry.scanResult);
            return;
        }
        final WiFiNetworkUpdateListener listener = new WiFiNetworkUpdateListener(this, entry, scanBeforeConnect);
        // The dialog cannot be cancelled, so it closes only through a button. Both buttons go to
        // the same listener, which holds the entry and scanBeforeConnect.
        new AlertDialog.Builder(getActivity()).setTitle(entry.scanResult.SSID).setCancelable(false).setPositiveButton(R.string.dialogConnect, listener).setMessage(getString(R.string.newMac, entry.scanResult.BSSID)).setNegativeButton(R.string.dialogCancel, listener).show();
    }

    /**
     * Takes connectLock before the check. In the code shown it is released only in the request 342
     * result handler and in onDestroy().
     */
    void connectNetwork(WifiListItem entry, boolean scanBeforeConnect, boolean stillUnknown) {
        service.acquireLock(connectLock);
        try {
            Thread.sleep(50);
        } catch (InterruptedException ignored) {
        }
        boolean found = false;
        List<WifiConfiguration> wifiList = wifiManager.getConfiguredNetworks();
        // WifiConfiguration.SSID stores names in double quotes, so Home is compared as "Home"
        // including the quote characters.
        String quotedSsid = '"' + entry.network.ssid + '"';
        // getConfiguredNetworks may return null. That is treated as not found, which leads to the
        // unknown-network dialog.
        if (wifiList != null) {
            for (WifiConfiguration wifiConfiguration : wifiList) {
                if (quotedSsid.equals(wifiConfiguration.SSID)) {
                    found = true;
                    break;
                }
            }
        }

        // Without scanBeforeConnect, the service gets this exact scan result as its target and
        // reloads now. With it, a reload happens only if a record changed, and the flag is cleared
        // so onStop does not reload again.
        if (found) {
            if (!scanBeforeConnect) {
                service.targetResult = entry.scanResult;
                service.reload();
            } else if (needsRestart) {
                service.reload();
                needsRestart = false;
            }
        } else {
            // The network is not configured in the system. The text switches to
            // networkStillUnknown when this is the retry from onActivityResult.
            final WiFiPickClickListener listener = new WiFiPickClickListener(this, entry, scanBeforeConnect);
            new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.dialogOK, listener).setTitle(getString(R.string.connectingTo, entry.network.ssid)).setMessage(stillUnknown ? R.string.networkStillUnknown : R.string.networkUnknown).setNegativeButton(R.string.dialogCancel, listener).show();
        }
    }

    /**
     * Returns a raw list of WifiListItem, empty when location is not ready or no scan results
     * exist. Normally there is one entry per SSID, and later access points with a seen SSID are
     * dropped. When the stored network has macCheck set, every BSSID is kept and showBssid is set:
     * two "Cafe" access points then give two entries, both showing their BSSID.
     */
    final List scanEntries() {
        List entries;
        if (!SetupActivity.isLocationReady(activity)) {
            entries = new ArrayList(0);
        } else {
            final List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults == null) {
                entries = new ArrayList(0);
            } else {
                entries = new ArrayList(scanResults.size());

                WifiInfo connectionInfo = null;
                // connectionInfo is read only while the Wi-Fi network is connected. Otherwise it
                // stays null and no entry is marked connected.
                if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                    connectionInfo = wifiManager.getConnectionInfo();
                }

                List<Network> networks = Network.loadAll(database);
                for (ScanResult result : scanResults) {
                    // Skip invalid BSSIDs
                    if (result.BSSID == null || "00:00:00:00:00:00".equals(result.BSSID)) continue;

                    // A linear search where the first stored network with an equal SSID wins. If i
                    // reaches networks.size(), there is no record and the item gets a null
                    // network.
                    int i = 0;
                    for (; i < networks.size(); ++i) {
                        Network net = networks.get(i);
                        if (net.ssid.equals(result.SSID)) {
                            break;
                        }
                    }

                    // An item counts as connected only if both the quoted SSID and the BSSID
                    // match. Other access points with the same name stay unmarked.
                    WifiListItem entry = new WifiListItem(result, i < networks.size() ? networks.get(i) : null, connectionInfo != null && connectionInfo.getSSID().equals('\"' + result.SSID + '\"') && connectionInfo.getBSSID().equals(result.BSSID));

                    // Compares only with entries already added. When duplicates are dropped, the
                    // first access point seen for an SSID is the one kept.
                    for (WifiListItem existingEntry : (List<WifiListItem>) entries) {
                        if (result.SSID.equals(existingEntry.scanResult.SSID)) {
                            if (entry.network != null && entry.network.macCheck) {
                                entry.showBssid = true;
                                existingEntry.showBssid = true;
                            } else {
                                entry = null;
                            }
                            break;
                        }
                    }

                    if (entry != null) {
                        entries.add(entry);
                    }
                }
            }
        }

        return entries;
    }

    /**
     * Unknown SSIDs get a new Network record before connecting. For known ones, scanBeforeConnect
     * can switch autoConnect on but never off. The MAC-checked path goes through connectEntry.
     */
    void selectEntry(WifiListItem entry, boolean scanBeforeConnect) {
        if (entry.network == null) {
            final WiFiNetworkCreateListener listener = new WiFiNetworkCreateListener(this, entry, scanBeforeConnect);
            // Open networks ask whether the MAC address should be checked
            if (!entry.scanResult.capabilities.contains("WPA") && !entry.scanResult.capabilities.contains("PSK")) {
                new AlertDialog.Builder(activity).setMessage(Html.fromHtml(getString(R.string.macQuestion))).setCancelable(false).setPositiveButton(R.string.dialogYes, listener).setNegativeButton(R.string.dialogNo, listener).show();
            } else {
                entry.network = new Network(entry.scanResult.SSID, scanBeforeConnect, false);
                entry.network.save(database);
                // The reload happens in onStop(), or in connectNetwork when scanBeforeConnect is set.
                needsRestart = true;
                connectNetwork(entry, scanBeforeConnect, false);
            }
        } else {
            if (!entry.network.autoConnect && scanBeforeConnect) {
                entry.network.autoConnect = true;
                entry.network.save(database);
                needsRestart = true;
            }
            if (entry.network.macCheck) {
                connectEntry(entry, scanBeforeConnect);
            } else {
                connectNetwork(entry, scanBeforeConnect, false);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.simple_list, container, false);

        ListView listView = viewGroup.findViewById(R.id.list);
        TextView emptyView = viewGroup.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        emptyView.setText(R.string.wifiEmpty);

        // The first list comes straight from the scan results already cached by WifiManager.
        adapter = new WifiListAdapter(this, scanEntries());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        Bundle arguments = this.getArguments();
        // A "macChanged" argument opens the MAC-changed dialog at once. It holds the ScanResult,
        // and "network" holds the Network.
        if (arguments != null && arguments.containsKey("macChanged")) {
            showMacChangedDialog(arguments.getParcelable("network"), arguments.getParcelable("macChanged"));
        }

        return viewGroup;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the host activity if it is not yet set, since connectNetwork and
        // showMacChangedDialog depend on it.
        if (activity == null) activity = (ThemedActivity) getActivity();

        // The retry runs before the release, with stillUnknown true, so a second miss shows the
        // "still unknown" text. connectLock is released whatever the resultCode is.
        if (requestCode == 342) {
            if (pendingEntry != null) {
                connectNetwork(pendingEntry, autoConnect, true);
            }
            if (service != null) {
                service.releaseLock(connectLock);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        activity = (ThemedActivity) getActivity();
        // Binding finishes asynchronously, so service may still be null in later lifecycle
        // methods. That is why they check it.
        activity.bindService(new Intent(activity, WiFiService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        database = new WifiSecureDatabaseHelper(activity).getDB();

        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Unregistered in onDestroy(), along with unbinding and closing the database.
        activity.registerReceiver(wifiReceiver, intentFilter);

        wifiManager.startScan();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.wifi, menu);
    }

    /**
     * Does nothing when activity is null. Each radio button's id is set to its string resource id,
     * so the checked id identifies the chosen action.
     */
    final void showMacChangedDialog(final Network network, final ScanResult result) {
        if (activity != null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_choice, null);
            ((TextView) view.findViewById(R.id.text)).setText(getString(R.string.macChanged, result.SSID, result.BSSID));

            int[] actions = new int[]{R.string.macAdd, R.string.macDontConnect, R.string.disableMacCheck};
            RadioGroup radioGroup = view.findViewById(R.id.actions);
            for (int action : actions) {
                RadioButton radioButton = (RadioButton) activity.getLayoutInflater().inflate(R.layout.dialog_choice_item, radioGroup, false);
                radioButton.setText(action);
                radioButton.setId(action);
                radioGroup.addView(radioButton);
            }

            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).show();
            // The listener is attached after show() so it can be given the dialog instance.
            radioGroup.setOnCheckedChangeListener(new WiFiChoiceListener(this, network, result, dialog));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                wifiManager.startScan();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final void onStart() {
        super.onStart();
        // The scan hold is taken only when the service is bound and the device is below API 18, or
        // always-on scanning is off, or the "legacy" preference is true. An API 21 device with
        // always-on scanning and legacy false takes no hold.
        if (service != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !wifiManager.isScanAlwaysAvailable() || activity.getAppPreferences().getBoolean("legacy", false))) {
            service.acquireLock(scanLock);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (service != null) {
            if (needsRestart) {
                service.reload();
                needsRestart = false;
            }
            // Released whether or not onStart acquired it.
            service.releaseLock(scanLock);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // connectLock is released here too, for a connect whose request 342 result never arrived.
        activity.unregisterReceiver(wifiReceiver);
        activity.unbindService(serviceConnection);
        database.database.close();
        if (service != null) {
            service.releaseLock(connectLock);
        }
    }
}
