/*
 * Lists the MAC addresses saved for the activity's network, one delete_list_item row each, and
 * gives each row's delete button its own MacDeleteClickListener bound to that row's address.
 */
package com.alriza.wifipowersave;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class MacAddressAdapter extends ArrayAdapter<String> {
    final MACActivity activity;

    MacAddressAdapter(MACActivity activity) {
        // The addresses are loaded once, here, and the shown code does not re-read them from the
        // database later.
        super(activity, 0, activity.network.loadMacs(activity.database));
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = activity.getLayoutInflater().inflate(R.layout.delete_list_item, parent, false);

        String address = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(address);
        convertView.findViewById(R.id.delete).setOnClickListener(new MacDeleteClickListener(this, address));
        return convertView;
    }
}
