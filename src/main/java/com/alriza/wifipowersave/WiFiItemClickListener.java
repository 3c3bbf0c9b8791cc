/*
 * Shows an action dialog for the tapped scan entry, titled with its SSID and handled by
 * NetworkDialogListener.
 */
package com.alriza.wifipowersave;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class WiFiItemClickListener implements AdapterView.OnItemClickListener {
    final WiFiFragment fragment;

    WiFiItemClickListener(WiFiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final WifiListItem item = (WifiListItem) parent.getItemAtPosition(position);
        // There are two actions. The first is disconnect if the entry is connected, otherwise
        // connect. The second is remove if a saved network has auto-connect on, otherwise add,
        // including when no network is saved.
        final CharSequence[] actions = {item.connected ? fragment.getText(R.string.nActionDisconnect) : fragment.getText(R.string.nActionConnect), (item.network != null && item.network.autoConnect) ? fragment.getText(R.string.nActionRemove) : fragment.getText(R.string.nActionAdd)};
        new AlertDialog.Builder(fragment.getActivity()).setTitle(item.scanResult.SSID).setItems(actions, new NetworkDialogListener(this, item)).show();
    }
}
