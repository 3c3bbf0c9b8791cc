/*
 * Robolectric tests for the saved-network list screen and MACActivity. They seed the app's
 * database directly, bind the services and drive the UI by clicking views and running the main
 * looper. They then compare the list, the snackbar text, the database rows and the networks
 * WiFiService holds. Deletes show an undo bar, and the tests cover undo, timeout, a second delete
 * while a bar shows, leaving the screen and pausing, checking what each leaves in the database,
 * list and service.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alriza.lib.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    /**
     * Tests seed rows through this before binding the services and starting activities, which then
     * read those rows back.
     */
    static Database db() {
        return new WifiSecureDatabaseHelper(TestDevice.app()).getDB();
    }

    /**
     * Flattens a query result into one string: columns are joined by commas and each row ends in a
     * semicolon. Rows (Cafe,0,1) and (Home,1,0) give "Cafe,0,1;Home,1,0;", and no rows give an
     * empty string, so results from two tables can be concatenated.
     */
    static String rows(Database db, String sql) {
        final Cursor c = db.query(sql);
        final StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) s.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
        }
        c.close();
        return s.toString();
    }

    /** The view under root showing the text, or null. */
    static View find(View root, String text) {
        // Depth-first search in child order; the first view whose whole text equals the argument
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper without moving the clock, so posted UI
        // work happens but delayed work stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(ListView list) {
        final String[] names = new String[list.getAdapter().getCount()];
        // Reads the adapter's items rather than the visible child views.
        for (int i = 0; i < names.length; i++) names[i] = ((Network) list.getItemAtPosition(i)).ssid;
        return Arrays.asList(names);
    }

    @Test
    public void networksScreenDeletesWithUndoAndTakesBackTheEditedNetwork() {
        final Database db = db();
        new Network("Home", true, false).save(db);
        new Network("Cafe", false, true).save(db);
        // A second Network instance with the same ssid attaches a MAC to the saved Home row,
        // giving the final leave-the-screen step a mac row that must also go.
        new Network("Home", true, false).addMac(db, "00:11:22:33:44:55");
        final WiFiService service = TestDevice.bindServices();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the networks screen the way a drawer tap would; idle lets the fragment
        // transaction and list layout run.
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(R.id.networks));
        idle();
        final View decor = activity.getWindow().getDecorView();
        final ListView list = activity.getCurrentFragment().getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("Home", "Cafe"), names(list));
        // Home was saved with its first flag on and shows Auto-connect; Cafe has only its second
        // flag on and shows empty text.
        assertEquals("Auto-connect", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
        assertEquals(2, service.getNetworks().size());

        // Delete, undo: the row comes back and nothing is deleted.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        // The row leaves the adapter at once, but the rows check after undo shows that nothing
        // reached the database.
        assertEquals(Arrays.asList("Home"), names(list));
        assertNotNull(find(decor, "Cafe deleted"));
        find(decor, "UNDO").performClick();
        idle();
        assertNull(find(decor, "Cafe deleted"));
        assertEquals(Arrays.asList("Home", "Cafe"), names(list));
        // Columns are ssid and the two flags, ordered by ssid so Cafe comes first whatever the
        // insertion order.
        assertEquals("Cafe,0,1;Home,1,0;", rows(db, "SELECT * FROM network ORDER BY ssid"));

        // Tap: MACActivity edits the network, its result goes back into the same row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The list starts MACActivity for a result with request code 2.
        assertEquals(2, started.requestCode);
        final MACActivity mac = Robolectric.buildActivity(MACActivity.class, started.intent).setup().get();
        ((View) mac.findViewById(R.id.autoConnect)).performClick();
        mac.finish();
        // Delivers MACActivity's result as the system would; the edited network replaces position
        // 0 without reordering the list.
        shadowOf(activity).receiveResult(started.intent, shadowOf(mac).getResultCode(), shadowOf(mac).getResultIntent());
        assertEquals(Arrays.asList("Home", "Cafe"), names(list));
        assertFalse(((Network) list.getItemAtPosition(0)).autoConnect);

        // Delete, time out: the network goes and the service reloads.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        // Three seconds lets the undo bar time out and its delayed delete run; Home keeps
        // autoConnect 0 from the MACActivity edit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Home,0,0;", rows(db, "SELECT * FROM network"));
        assertFalse(service.getNetworks().containsKey("Cafe"));

        // Delete, then leave the screen: the snackbar goes and the network and its MACs are deleted.
        idle();
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // Leaving for the wifi screen while a delete is pending must carry the delete out rather
        // than drop it: the network, its mac row and the service's entry all go.
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(R.id.wifi));
        idle();
        assertNull(find(decor, "Home deleted"));
        assertEquals("", rows(db, "SELECT * FROM network") + rows(db, "SELECT * FROM mac"));
        assertTrue(service.getNetworks().isEmpty());
    }

    @Test
    public void secondDeleteWhileTheFirstBarShowsDeletesBoth() {
        // TestDevice.save gives each network one MAC named after it, so the mac rows show which
        // networks survived.
        for (String ssid : new String[] {"Home", "Cafe", "Work"}) TestDevice.save(ssid, true, false, ssid + "-mac");
        final Database db = db();
        TestDevice.bindServices();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(R.id.networks));
        idle();
        final ListView list = activity.getCurrentFragment().getView().findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        // Home has already left the adapter, so child 0 is now Cafe, and this delete arrives while
        // Home's bar still shows.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(find(activity.getWindow().getDecorView(), "Cafe deleted"));
        // Both pending deletes are written: the second delete does not cancel the first, and after
        // the timeout no bar remains.
        assertEquals("Work,1,0;", rows(db, "SELECT * FROM network"));
        assertEquals("Work,Work-mac,1;", rows(db, "SELECT * FROM mac"));
        assertEquals(Arrays.asList("Work"), names(list));
    }

    @Test
    public void macActivitySavesTheBoxesAtOnceAndDeletesMacsWithUndo() {
        final Database db = db();
        final Network home = new Network("Home", true, false);
        home.save(db);
        home.addMac(db, "aa");
        home.addMac(db, "bb");
        // A raw mac row with 0 in its last column is not among the two items the list shows, and
        // it must survive the MAC delete below.
        db.execute("INSERT INTO mac VALUES(?, ?, ?)", "Home", "rejected", 0);
        final WiFiService service = TestDevice.bindServices();
        final ActivityController<MACActivity> controller = Robolectric.buildActivity(MACActivity.class,
                new Intent(TestDevice.app(), MACActivity.class).putExtra("network", home)).setup();
        final MACActivity activity = controller.get();
        final ListView list = activity.findViewById(R.id.list);
        assertEquals("Home", activity.getTitle().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("aa", list.getItemAtPosition(0));
        // Before any click, the service's copy has macCheck false, matching the saved row.
        assertFalse(((Network) service.getNetworks().get("Home")).macCheck);

        ((View) activity.findViewById(R.id.autoConnect)).performClick();
        ((View) activity.findViewById(R.id.macCheck)).performClick();
        // The two clicks flip both flags and write them at once, with no save step: autoConnect
        // goes from 1 to 0 and macCheck from 0 to 1.
        assertEquals("Home,0,1;", rows(db, "SELECT * FROM network"));
        // The result extra carries the edited network, which the networks screen uses to update
        // its row.
        final Network result = shadowOf(activity).getResultIntent().getParcelableExtra("network");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(!result.autoConnect && result.macCheck);
        assertTrue(((Network) service.getNetworks().get("Home")).macCheck);

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // Undo restores the count to 2 straight away; idle runs the queued work before the next
        // delete.
        find(activity.getWindow().getDecorView(), "UNDO").performClick();
        assertEquals(2, list.getAdapter().getCount());
        idle();
        // After the undo, the first child row is bb, and the final mac rows confirm that aa stays.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertNotNull(find(activity.getWindow().getDecorView(), "bb deleted"));
        // Pausing carries out the pending MAC delete at once: the bar goes, bb leaves the database
        // and the service's network no longer loads it.
        controller.pause();
        assertNull(find(activity.getWindow().getDecorView(), "bb deleted"));
        assertEquals("Home,aa,1;Home,rejected,0;", rows(db, "SELECT * FROM mac ORDER BY mac"));
        assertFalse(((Network) service.getNetworks().get("Home")).loadMacs(db).contains("bb"));
    }
}
