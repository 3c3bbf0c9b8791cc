/*
 * Handles the answer to a dialog for an already saved network. It may record the scanned access
 * point's BSSID, then continues the connection with the same scanBeforeConnect choice.
 */
package com.alriza.wifipowersave;

import android.content.DialogInterface;

final class WiFiNetworkUpdateListener implements DialogInterface.OnClickListener {
    final WiFiFragment fragment;
    final WifiListItem item;
    final boolean scanBeforeConnect;

    WiFiNetworkUpdateListener(WiFiFragment fragment, WifiListItem item, boolean scanBeforeConnect) {
        this.fragment = fragment;
        this.item = item;
        this.scanBeforeConnect = scanBeforeConnect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the branch, so it holds even when the BSSID is not added.
        fragment.needsRestart = true;
        // Only the positive button stores the scanned BSSID. Either way the flow continues to
        // connectNetwork.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            item.network.addMac(fragment.database, item.scanResult.BSSID);
        }
        fragment.connectNetwork(item, scanBeforeConnect, false);
    }
}
