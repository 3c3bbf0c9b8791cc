package com.alriza.wifipowersave;

import android.support.design.widget.Snackbar;
import android.support.design.widget.at;

import com.alriza.lib.Database;

final class NetworkDeleteUndoCallback extends at {
    final NetworkDeleteClickListener clickListener;

    NetworkDeleteUndoCallback(NetworkDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);
        // 1: dismissed through the undo action, so the network is restored
        if (event == 1) {
            clickListener.adapter.add(clickListener.network);
        } else {
            Network network = clickListener.network;
            // This opens its own database through a new helper rather than reusing the fragment's.
            Database db = new WifiSecureDatabaseHelper(clickListener.adapter.fragment.activity).getDB();
            db.execute("DELETE FROM network WHERE ssid = ?", new Object[] {network.ssid});
            // MAC rows for this ssid go too, so none are left without their network.
            db.execute("DELETE FROM mac WHERE ssid = ?", new Object[] {network.ssid});
            db.database.close();
            clickListener.adapter.fragment.service.reload();
        }
        // Cleared after every event, whether undone or committed.
        clickListener.adapter.fragment.selectedNetwork = null;
    }
}
