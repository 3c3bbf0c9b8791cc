/*
 * Hides a network from the list and shows a snackbar. The database deletion waits for
 * NetworkDeleteUndoCallback, which runs when the snackbar closes.
 */
package com.alriza.wifipowersave;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.alriza.lib.EmptyClickListener;

final class NetworkDeleteClickListener implements View.OnClickListener {
    final NetworkAdapter adapter;
    final Network network;

    NetworkDeleteClickListener(NetworkAdapter adapter, Network network) {
        this.adapter = adapter;
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        // Set on the fragment while the snackbar is up. NetworkDeleteUndoCallback clears it to
        // null on any dismissal.
        adapter.fragment.selectedNetwork = network;
        adapter.fragment.snackbar = Snackbar.make(view, adapter.fragment.getString(R.string.networkDeleted, network.ssid))
                .setCallback(new NetworkDeleteUndoCallback(this))
                .setAction(EmptyClickListener.INSTANCE);
        adapter.fragment.snackbar.show();
        adapter.remove(network);
    }
}
