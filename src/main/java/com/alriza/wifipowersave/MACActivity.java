/*
 * Shows and edits one network's settings: its MAC address list and two checkboxes for auto-connect
 * and MAC checking. The network arrives as a parcel extra. Each checkbox change goes through a
 * static update method that writes the flag to the network table, returns the updated network as
 * the activity result and asks the bound WiFiService to reload. The database is opened and the
 * service bound in onCreate, and both are released in onDestroy.
 */
package com.alriza.wifipowersave;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.alriza.lib.Database;
import com.alriza.lib.ThemedActivity;

public class MACActivity extends ThemedActivity {

    Network network;
    Database database;
    WiFiService service;
    Snackbar snackbar;

    private final ServiceConnection serviceConnection = new MacServiceConnection(this);

    /**
     * Expects service to be assigned already, since it ends with service.reload(). The flag is
     * written into the SQL as a literal 1 or 0, while the SSID is passed as a bound argument.
     */
    static void updateAutoConnect(final MACActivity activity, final boolean autoConnect) {
        activity.network.autoConnect = autoConnect;
        activity.database.execute("UPDATE network SET autoConnect = " + (autoConnect ? 1 : 0) + " WHERE ssid = ?",
                activity.network.ssid);
        // Each change replaces the result with the same network object, so the caller receives
        // every change made while the screen was open.
        activity.setResult(RESULT_OK, new Intent().putExtra("network", activity.network));
        activity.service.reload();
    }

    static void updateMacCheck(final MACActivity activity, final boolean macCheck) {
        activity.network.macCheck = macCheck;
        activity.database.execute("UPDATE network SET macCheck = " + (macCheck ? 1 : 0) + " WHERE ssid = ?",
                activity.network.ssid);
        activity.setResult(RESULT_OK, new Intent().putExtra("network", activity.network));
        activity.service.reload();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        database = new WifiSecureDatabaseHelper(this).getDB();
        bindService(new Intent(this, WiFiService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        network = getIntent().getParcelableExtra("network");
        setTitle(network.ssid);
        setContentView(R.layout.dialog_network);

        final TextView empty = findViewById(R.id.empty);
        empty.setText(R.string.macsEmpty);

        final ListView list = findViewById(R.id.list);
        list.setEmptyView(empty);
        list.setAdapter(new MacAddressAdapter(this));

        final CheckBox autoConnect = findViewById(R.id.autoConnect);
        autoConnect.setChecked(network.autoConnect);
        autoConnect.setOnCheckedChangeListener(AutoConnectChangeListener.create(this));

        final CheckBox macCheck = findViewById(R.id.macCheck);
        macCheck.setChecked(network.macCheck);
        macCheck.setOnCheckedChangeListener(MacCheckChangeListener.create(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        database.database.close();
        unbindService(serviceConnection);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

}
