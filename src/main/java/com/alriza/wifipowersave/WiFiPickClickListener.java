/*
 * On the positive button, opens the system Wi-Fi picker through the PICK_WIFI_NETWORK action under
 * request code 342. On any other button, releases the service's connect lock instead.
 */
package com.alriza.wifipowersave;

import android.content.DialogInterface;
import android.content.Intent;

final class WiFiPickClickListener implements DialogInterface.OnClickListener {
    final WiFiFragment fragment;
    final WifiListItem item;
    final boolean scanBeforeConnect;

    WiFiPickClickListener(WiFiFragment fragment, WifiListItem item, boolean scanBeforeConnect) {
        this.fragment = fragment;
        this.item = item;
        this.scanBeforeConnect = scanBeforeConnect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The item and scanBeforeConnect are kept on the fragment so they are available when the
            // result for request 342 arrives.
            fragment.pendingEntry = item;
            fragment.autoConnect = scanBeforeConnect;
            fragment.startActivityForResult(new Intent("android.net.wifi.PICK_WIFI_NETWORK").putExtra("only_access_points", true).putExtra("extra_prefs_show_button_bar", true).putExtra("wifi_enable_next_on_connect", true), 342);
        } else {
            // Any non-positive answer ends the flow, so connectLock is released here rather than
            // after a picker result.
            fragment.service.releaseLock(fragment.connectLock);
        }
    }
}
