/*
 * Completes a network deletion when its snackbar closes. Undo re-adds the network to the list. Any
 * other dismissal removes it from both the network and mac tables through a short-lived database
 * connection.
 */
package com.alriza.wifipowersave;

import android.support.design.widget.Snackbar;

import com.alriza.lib.Database;

final class NetworkDeleteUndoCallback extends Snackbar.Callback {
    final NetworkDeleteClickListener clickListener;

    NetworkDeleteUndoCallback(NetworkDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        // Dismissed through the undo action, so the network is restored
        if (event == DISMISS_EVENT_ACTION) {
            clickListener.adapter.add(clickListener.network);
        } else {
            Network network = clickListener.network;
            // Opens its own connection instead of using the fragment's, and closes it right after
            // the two deletes.
            Database db = new WifiSecureDatabaseHelper(clickListener.adapter.fragment.activity).getDB();
            db.execute("DELETE FROM network WHERE ssid = ?", network.ssid);
            db.execute("DELETE FROM mac WHERE ssid = ?", network.ssid);
            db.database.close();
            clickListener.adapter.fragment.service.reload();
        }
        clickListener.adapter.fragment.selectedNetwork = null;
    }
}
