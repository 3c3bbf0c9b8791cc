/*
 * Shows the saved networks from the database in a list, binds WiFiService, and opens a network's
 * MAC screen on tap. The service, snackbar and selectedNetwork fields are shared with the
 * listeners and callbacks it creates, which read and write them directly. onDestroy and
 * onActivityResult rely on onCreateView having already set activity, adapter and networkDatabase.
 */
package com.alriza.wifipowersave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alriza.lib.Database;
import com.alriza.lib.NavigationActivity;

public final class NetworkListFragment extends Fragment {
    /**
     * The same connection instance is passed to bindService and to unbindService, because
     * unbinding needs that instance.
     */
    private final ServiceConnection connection = new NetworkListServiceConnection(this);
    private NetworkAdapter adapter;
    WiFiService service;
    Snackbar snackbar;
    private Database networkDatabase;
    Network selectedNetwork;
    NavigationActivity activity;

    public NetworkListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = (NavigationActivity) getActivity();

        // service stays null until NetworkListServiceConnection receives the binder.
        activity.bindService(new Intent(activity, WiFiService.class), connection, Context.BIND_AUTO_CREATE);

        View view = inflater.inflate(R.layout.simple_list, container, false);

        TextView empty = view.findViewById(R.id.empty);
        empty.setText(R.string.networksEmpty);

        ListView list = view.findViewById(R.id.list);
        list.setEmptyView(empty);

        // Kept open while the fragment lives. It is closed in onDestroy(), along with unbinding the
        // service.
        networkDatabase = new WifiSecureDatabaseHelper(activity).getDB();
        adapter = new NetworkAdapter(this, Network.loadAll(networkDatabase));
        list.setAdapter(adapter);
        list.setOnItemClickListener(NetworkItemClickListener.create(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the MACActivity launch started by NetworkItemClickListener.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Network network = data.getParcelableExtra("network");
            // getPosition and remove find the row through Network.equals. Reinserting the returned
            // copy at the same index refreshes that row in place.
            int position = adapter.getPosition(network);
            adapter.remove(network);
            adapter.insert(network, position);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here fires the delete callback, so a pending network deletion is written to
        // the database rather than left waiting.
        if (snackbar != null) snackbar.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are released here, matching the database open and the bindService call in onCreateView().
        networkDatabase.database.close();
        activity.unbindService(connection);
    }
}
