/*
 * Shows each saved network in a delete_list_item row with its SSID, plus the nActionAdd text for
 * auto-connect networks. Each row's delete button gets a NetworkDeleteClickListener bound to that
 * network.
 */
package com.alriza.wifipowersave;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class NetworkAdapter extends ArrayAdapter<Network> {
    final NetworkListFragment fragment;

    NetworkAdapter(NetworkListFragment fragment, List<Network> networks) {
        super(fragment.activity, 0, networks);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = fragment.activity.getLayoutInflater().inflate(R.layout.delete_list_item, parent, false);

        Network network = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(network.ssid);
        ((TextView) convertView.findViewById(R.id.text)).setText(network.autoConnect ? fragment.getText(R.string.nActionAdd) : "");
        convertView.findViewById(R.id.delete).setOnClickListener(new NetworkDeleteClickListener(this, network));
        return convertView;
    }
}
