/*
 * Completes a deletion begun by MacDeleteClickListener once its snackbar closes. Any dismissal
 * other than undo deletes that SSID and address from the mac table.
 */
package com.alriza.wifipowersave;

import android.support.design.widget.Snackbar;

import com.alriza.lib.Database;

final class MacDeleteUndoCallback extends Snackbar.Callback {
    final MacDeleteClickListener clickListener;

    MacDeleteUndoCallback(MacDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        // Dismissed through the undo action, so the address is restored
        if (event == DISMISS_EVENT_ACTION) {
            // ArrayAdapter.add appends, so the restored address shows at the end of the list
            // rather than at its old position.
            clickListener.adapter.add(clickListener.macAddress);
        } else {
            Network network = clickListener.adapter.activity.network;
            Database db = clickListener.adapter.activity.database;
            String address = clickListener.macAddress;
            db.execute("DELETE FROM mac WHERE ssid = ? AND mac = ?", network.ssid, address);
            // Lets the service pick up the changed mac table.
            clickListener.adapter.activity.service.reload();
        }
    }
}
