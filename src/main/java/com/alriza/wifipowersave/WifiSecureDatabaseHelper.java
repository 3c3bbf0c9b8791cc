/*
 * Creates the "wifisecure" database's network and mac tables and upgrades older schemas step by
 * step.
 */
package com.alriza.wifipowersave;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.alriza.lib.DatabaseHelper;

final class WifiSecureDatabaseHelper extends DatabaseHelper {
    private final Context context;

    WifiSecureDatabaseHelper(Context context) {
        super(context, "wifisecure");

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE network(ssid text primary key, autoConnect integer, macCheck integer)");
        db.execSQL("CREATE TABLE mac(ssid text, mac TEXT not null, accept integer, PRIMARY KEY(ssid, mac))");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each version from oldVersion up to newVersion - 1 runs its own step, so upgrading from 1
        // to 3 applies steps 1 and 2 in order.
        for (int i = oldVersion; i < newVersion; i++) {
            if (i == 1) {
                db.execSQL("ALTER TABLE network ADD COLUMN macCheck integer");
                // Fills the new column in every row from the macCheck preference, stored as 1 or
                // 0, with true as the default.
                db.execSQL("UPDATE network SET macCheck = " + (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("macCheck", true) ? 1 : 0));
            } else if (i == 2) {
                // Recreates mac with the current schema by copying the rows through macTemp.
                // REPLACE keeps one row per SSID and address.
                db.execSQL("ALTER TABLE mac RENAME to macTemp");
                db.execSQL("CREATE TABLE mac(ssid text, mac TEXT not null, accept integer, PRIMARY KEY(ssid, mac))");
                db.execSQL("REPLACE INTO mac SELECT * FROM macTemp");
                db.execSQL("DROP TABLE macTemp");
            }
        }
    }
}
