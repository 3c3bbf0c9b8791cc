/*
 * Holds one network's SSID, its auto-connect and MAC-check flags, and a list of its MAC addresses
 * that is filled lazily or by a joined query. Static loaders build networks from the network and
 * mac tables, and instance methods add a MAC, save the flags or load accepted MACs. Only the SSID
 * and the two flags go into a parcel, so a parceled copy loads its MACs again on demand.
 */
package com.alriza.wifipowersave;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import com.alriza.lib.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Network implements Parcelable {

    public static final Creator CREATOR = new NetworkCreator();

    final String ssid;
    boolean autoConnect;
    boolean macCheck;
    /**
     * Null until loadMacs or loadWithMacs fills it; addMac only appends to it once it is loaded.
     */
    private List macs;

    Network(final String ssid, final boolean autoConnect, final boolean macCheck) {
        this.ssid = ssid;
        this.autoConnect = autoConnect;
        this.macCheck = macCheck;
    }

    public static List loadAll(final Database db) {
        final Cursor c = db.query("SELECT ssid, autoConnect, macCheck FROM network");

        final List networks = new ArrayList(c.getCount());
        while (c.moveToNext()) {
            // A stored integer maps to true only when it is exactly 1.
            networks.add(new Network(c.getString(0), (c.getInt(1) == 1),(c.getInt(2) == 1)));
        }
        c.close();

        return networks;
    }

    public static Map loadWithMacs(final Database db) {
        // The LEFT JOIN gives one row per MAC, or a single row with a null MAC for a network that
        // has none. Unlike loadMacs, this takes MACs whatever their accept value.
        final Cursor c = db.query("SELECT network.ssid, autoConnect, network.macCheck, mac FROM network LEFT JOIN mac ON mac.ssid = network.ssid");

        Network network = null;
        String lastSsid = null;
        final Map networks = new HashMap(c.getCount());
        while (c.moveToNext()) {
            // Groups consecutive rows with the same SSID: rows (home, AA), (home, BB), (cafe,
            // null) give home with [AA, BB] and cafe with an empty list.
            if (!c.getString(0).equals(lastSsid)) {
                network = new Network(c.getString(0), (c.getInt(1) == 1),(c.getInt(2) == 1));
                networks.put(network.ssid, network);
                lastSsid = network.ssid;
                network.macs = new ArrayList();
            }

            if (c.getString(3) != null) {
                network.macs.add(c.getString(3));
            }
        }
        c.close();

        return networks;
    }

    public final void addMac(final Database db, final String mac) {
        if (macs != null) {
            macs.add(mac);
        }
        db.execute("INSERT INTO mac VALUES(?, ?, ?)", ssid, mac, 1);
    }

    public final void save(final Database db) {
        db.execute("REPLACE INTO network VALUES(?, ?, ?)", ssid, autoConnect, macCheck);
    }

    public final List loadMacs(final Database db) {
        if (macs == null) {
            final Cursor c = db.query("SELECT mac FROM mac WHERE ssid = ? AND accept = 1", ssid);
            
            macs = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                macs.add(c.getString(0));
            }
            c.close();
        }

        return macs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        // Two networks are equal when their SSIDs are equal, regardless of their flags or MACs.
        return o instanceof Network ? ((Network) o).ssid.equals(ssid) : super.equals(o);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is the SSID, then autoConnect and macCheck as single bytes of 1 or 0;
        // the reading side must follow this order.
        dest.writeString(ssid);
        dest.writeByte((byte) (autoConnect ? 1 : 0));
        dest.writeByte((byte) (macCheck ? 1 : 0));
    }

}
