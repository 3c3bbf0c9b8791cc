package com.alriza.wifipowersave;

import android.net.wifi.ScanResult;

/**
 * Something to put in the list of wifi networks.
 */
final class WifiListItem {
    /**
     * network stays null when the result matches no saved network.
     */
    final ScanResult scanResult;

    Network network;
    boolean connected;
    /**
     * When set, the adapter shows the BSSID under the name.
     */
    boolean showBssid;

    WifiListItem(ScanResult scanresult, Network network, boolean connected) {
        this.scanResult = scanresult;
        this.network = network;
        this.connected = connected;
    }
}
