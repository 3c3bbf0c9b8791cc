/*
 * Opens MACActivity for the tapped network, passing it as the "network" extra under request code
 * 2. NetworkListFragment.onActivityResult matches that code to refresh the row.
 */
package com.alriza.wifipowersave;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    private final NetworkListFragment fragment;

    private NetworkItemClickListener(NetworkListFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(NetworkListFragment fragment) {
        return new NetworkItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Called on the fragment so that the result is delivered to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.activity, MACActivity.class).putExtra("network", (Network) parent.getItemAtPosition(position)), 2);
    }
}
