/*
 * When the dialog is answered, creates and saves a Network for the scanned SSID from the SSID,
 * scanBeforeConnect and whether the positive button was pressed. It then continues the connect
 * flow.
 */
package com.alriza.wifipowersave;

import android.content.DialogInterface;

final class WiFiNetworkCreateListener implements DialogInterface.OnClickListener {
    final WiFiFragment fragment;
    final WifiListItem item;
    final boolean scanBeforeConnect;

    WiFiNetworkCreateListener(WiFiFragment fragment, WifiListItem item, boolean scanBeforeConnect) {
        this.fragment = fragment;
        this.item = item;
        this.scanBeforeConnect = scanBeforeConnect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive, negative or neutral alike, gives false for the third
        // argument.
        item.network = new Network(item.scanResult.SSID, scanBeforeConnect, which == DialogInterface.BUTTON_POSITIVE);
        item.network.save(fragment.database);
        fragment.needsRestart = true;
        // With the MAC check on, the flow goes through connectEntry. Otherwise it goes
        // straight to connectNetwork.
        if (item.network.macCheck) {
            fragment.connectEntry(item, scanBeforeConnect);
        } else {
            fragment.connectNetwork(item, scanBeforeConnect, false);
        }
    }
}
