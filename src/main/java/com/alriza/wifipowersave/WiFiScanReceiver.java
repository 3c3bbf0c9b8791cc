/*
 * Keeps the fragment's Wi-Fi list current from broadcasts. A scan-results broadcast rebuilds the
 * list from fragment.scanEntries(). Any other broadcast is read as a network state change: a
 * CONNECTED state marks the matching entry connected, and any other state clears every connected
 * flag.
 */
package com.alriza.wifipowersave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Iterator;

final class WiFiScanReceiver extends BroadcastReceiver {
    final WiFiFragment fragment;

    WiFiScanReceiver(WiFiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            fragment.adapter.clear();
            fragment.adapter.addAll(fragment.scanEntries());
        } else if (((NetworkInfo) intent.getParcelableExtra("networkInfo")).getState() == NetworkInfo.State.CONNECTED) {
            WifiInfo info = intent.getParcelableExtra("wifiInfo");
            if (info == null) return;

            Iterator iterator = fragment.adapter.iterator();
            while (iterator.hasNext()) {
                WifiListItem entry = (WifiListItem) iterator.next();
                // WifiInfo.getSSID() returns the name in double quotes, so the scanned SSID is
                // quoted before the comparison. The BSSID must match too, and only the first
                // matching entry is marked.
                if (info.getSSID().equals('"' + entry.scanResult.SSID + '"') && entry.scanResult.BSSID.equals(info.getBSSID())) {
                    entry.connected = true;
                    fragment.adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            Iterator iterator = fragment.adapter.iterator();
            while (iterator.hasNext()) {
                WifiListItem entry = (WifiListItem) iterator.next();
                // notifyDataSetChanged runs once, after the whole loop.
                if (entry.connected) entry.connected = false;
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
