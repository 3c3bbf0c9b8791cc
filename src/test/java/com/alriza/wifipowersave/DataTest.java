/*
 * Covers the stored data paths. WifiSecureDatabaseHelper upgrades old schema versions. Network
 * saves, loads grouped with its MACs and round-trips through a Parcel. The backup agent is set up
 * with its file and preference helpers, and the restore broadcast is checked. The ConnectionResult
 * parcel is read back and its size check tested. The field helper reads private framework fields
 * by name, so renaming any of them breaks these tests.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.alriza.lib.BackupAgent;
import com.alriza.lib.Database;
import com.alriza.lib.DebugApplication;
import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.BackupAgentController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * getDeclaredField looks only at the runtime class itself, so fields inherited from a
     * superclass are not found.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        final Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void databaseUpgradesFromVersions1And2() {
        // Version 1 tables have no macCheck column. This preference is set to false first, and the
        // upgraded version 1 row is then expected to hold 0 in that column.
        PreferenceManager.getDefaultSharedPreferences(TestDevice.app()).edit().putBoolean("macCheck", false).commit();
        for (int version = 1; version <= 2; version++) {
            final File file = TestDevice.app().getDatabasePath("wifisecure");
            file.getParentFile().mkdirs();
            // Removes the previous iteration's database so each version starts from a file that
            // holds only the old schema.
            TestDevice.app().deleteDatabase("wifisecure");
            final SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL("CREATE TABLE network(ssid text primary key, autoConnect integer" + (version == 2 ? ", macCheck integer)" : ")"));
            old.execSQL("CREATE TABLE mac(ssid text, mac TEXT, accept integer)");
            old.execSQL("INSERT INTO network VALUES('Home', 1" + (version == 2 ? ", 1)" : ")"));
            // Two rows for the same ssid and mac with different accept values. After the upgrade
            // only the accept=1 row remains.
            old.execSQL("INSERT INTO mac VALUES('Home', 'aa', 0), ('Home', 'aa', 1)");
            old.setVersion(version);
            old.close();

            final Database db = new WifiSecureDatabaseHelper(TestDevice.app()).getDB();
            assertEquals(version == 1 ? "Home,1,0;" : "Home,1,1;", NetworksTest.rows(db, "SELECT * FROM network"));
            assertEquals("Home,aa,1;", NetworksTest.rows(db, "SELECT * FROM mac"));
            // REPLACE overwrites that single row instead of adding one, so the upgraded mac table
            // is unique on ssid and mac.
            db.execute("REPLACE INTO mac VALUES(?, ?, ?)", "Home", "aa", 0);
            assertEquals("Home,aa,0;", NetworksTest.rows(db, "SELECT * FROM mac"));
            // Closed so the next iteration can delete and recreate the file.
            db.database.close();
        }
    }

    @Test
    public void networksSaveByReplacingLoadGroupedAndParcelInOrder() {
        final Database db = NetworksTest.db();
        // The constructor order is ssid, autoConnect, macCheck. A second save of "A" replaces the
        // first, so the stored row is true/false.
        new Network("A", false, true).save(db);
        final Network a = new Network("A", true, false);
        a.save(db);
        new Network("B", false, true).save(db);
        new Network("C", true, true).save(db);
        a.addMac(db, "a1");
        // A fresh object with the same ssid is enough to add a MAC, so MACs hang on the ssid
        // alone.
        new Network("B", false, true).addMac(db, "b1");
        a.addMac(db, "a2");
        // Saving or adding a MAC marks the backup data as changed.
        assertTrue(shadowOf(new BackupManager(TestDevice.app())).isDataChanged());

        final Map networks = Network.loadWithMacs(db);
        assertEquals(3, networks.size());
        final Network loaded = (Network) networks.get("A");
        assertTrue(loaded.autoConnect && !loaded.macCheck);
        assertEquals(Arrays.asList("a1", "a2"), loaded.loadMacs(db));
        assertEquals(Arrays.asList("b1"), ((Network) networks.get("B")).loadMacs(db));
        // "C" has no MACs and comes back with an empty list, not null. The MACs of "A" come back
        // in insertion order.
        assertEquals(Collections.emptyList(), ((Network) networks.get("C")).loadMacs(db));

        final Parcel parcel = Parcel.obtain();
        a.writeToParcel(parcel, 0);
        // The position is rewound so the creator reads from the start of what was just written.
        parcel.setDataPosition(0);
        final Network read = (Network) Network.CREATOR.createFromParcel(parcel);
        assertTrue("A".equals(read.ssid) && read.autoConnect && !read.macCheck);
    }

    @Test
    public void backupAgentBacksUpTheDatabaseAndPreferencesAndBroadcastsTheRestore() throws Exception {
        assertTrue(TestDevice.app() instanceof DebugApplication);
        // NetworksTest.db() creates the database file, and closing it leaves a file on disk for
        // the backup helper's path to point at.
        NetworksTest.db().database.close();
        final BackupAgent agent = BackupAgentController.of(new BackupAgent()).create().get();
        // The dispatcher's private map holds helpers by key. "wifisecure" must back up the
        // database file, and "prefs" must back up the default preferences group, which is named
        // after the package plus "_preferences".
        final Map helpers = (Map) field(agent.getDispatcher(), "mHelpers");
        final Object files = helpers.get("wifisecure");
        final File backedUp = new File((File) field(files, "mFilesDir"), ((String[]) field(files, "mFiles"))[0]);
        assertEquals(TestDevice.app().getDatabasePath("wifisecure").getCanonicalFile(), backedUp.getCanonicalFile());
        assertTrue(backedUp.exists());
        final Object prefs = helpers.get("prefs");
        assertEquals(Arrays.asList("com.alriza.wifipowersave_preferences"), Arrays.asList((String[]) field(prefs, "mPrefGroups")));

        agent.onRestoreFinished();
        final List<Intent> sent = shadowOf(TestDevice.app()).getBroadcastIntents();
        // The restore broadcast must be the last one sent, with the app's package: URI as data.
        assertEquals("com.alriza.lib.RESTORED package:com.alriza.wifipowersave", sent.get(sent.size() - 1).getAction() + " " + sent.get(sent.size() - 1).getDataString());
    }

    @Test
    public void connectionResultIsReadBackAndAWrongSizeRefused() throws Exception {
        // FLAG_IMMUTABLE, because newer platform levels reject a PendingIntent without a
        // mutability flag.
        final PendingIntent resolution = PendingIntent.getActivity(TestDevice.app(), 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        final Parcel parcel = Parcel.obtain();
        // Version 7, status 4, in the constructor order that the reflected field names confirm.
        new ConnectionResult(7, 4, resolution, "sign in").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final ConnectionResult read = (ConnectionResult) ConnectionResult.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(7, 4, resolution, "sign in"), Arrays.asList(field(read, "version"),
                field(read, "statusCode"), field(read, "resolution"), field(read, "message")));

        // Offset 4 holds the declared object size, which comes after the 4-byte header. The reader
        // sets end to 8 plus that size. Writing dataSize-12 gives end = dataSize-4. For a 100-byte
        // parcel that is a size of 88 and an end of 96, so the last field reads past end and
        // parsing throws.
        parcel.setDataPosition(4);
        parcel.writeInt(parcel.dataSize() - 8 - 4);
        parcel.setDataPosition(0);
        try {
            ConnectionResult.CREATOR.createFromParcel(parcel);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Overread allowed size end=" + (parcel.dataSize() - 4)));
        }
    }
}
