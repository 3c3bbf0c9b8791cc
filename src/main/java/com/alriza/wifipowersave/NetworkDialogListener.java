/*
 * Handles a button press on a network dialog through the owner's fragment, which supplies the
 * selection logic, the database and the service.
 */
package com.alriza.wifipowersave;

import android.content.DialogInterface;

/**
 * Handles the buttons of the network dialog.
 */
final class NetworkDialogListener implements DialogInterface.OnClickListener {
    final WiFiItemClickListener owner;
    final WifiListItem item;

    NetworkDialogListener(WiFiItemClickListener owner, WifiListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For button index 1, an unsaved network or one without auto-connect goes to selectEntry
        // with true. Otherwise auto-connect is switched off and saved, and the service drops its
        // cached networks and rescans.
        if (which == 1) {
            if (item.network == null || !item.network.autoConnect) {
                owner.fragment.selectEntry(item, true);
            } else {
                // Toggle auto-connect
                item.network.autoConnect = !item.network.autoConnect;
                item.network.save(owner.fragment.database);
                owner.fragment.service.reload();
            }
        } else {
            if (item.connected) {
                // Disconnect
                owner.fragment.service.targetResult = null;
                // targetResult is cleared before disconnecting, so scanAndConnect chooses among
                // saved networks again instead of the single target.
                owner.fragment.service.wifiManager.disconnect();
                owner.fragment.service.scanAndConnect();
            } else {
                // Connect
                owner.fragment.selectEntry(item, false);
            }
        }

    }
}
