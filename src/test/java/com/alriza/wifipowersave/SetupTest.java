/*
 * Robolectric tests walk the first-launch setup: MainActivity sending a fresh install to
 * SetupActivity, paging through its three screens, and the location permission and location
 * setting, with request code 1 for the permission and 2 for the settings screen. The helpers set
 * the secure location mode, read the page counter, fake a horizontal drag, and find or accept the
 * location note. Each test resets ShadowDialog's list before a step whose dialogs it checks, so
 * locationNote only sees dialogs shown after that point.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    /**
     * Writing the secure setting straight through the content resolver turns location on or off
     * for the code under test without any location provider.
     */
    private static void locationMode(final int mode) {
        Settings.Secure.putInt(TestDevice.app().getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
    }

    /**
     * The counter reads like "2/3", and the tests compare against these strings.
     */
    private static String page(final Activity activity) {
        return ((TextView) activity.findViewById(R.id.page)).getText().toString();
    }

    /**
     * Fakes a drag as DOWN at fromX, MOVE at the midpoint and UP at toX, all at y 100 and 10 ms
     * apart. For example, 300 to 20 gives x 300, 160, 20, a leftward drag that moves the pager one
     * page forward, and 20 to 300 moves it back.
     */
    private static void swipe(final View pager, final float fromX, final float toX) {
        final long t = SystemClock.uptimeMillis();
        final float[] xs = {fromX, (fromX + toX) / 2, toX};
        final int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            final MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 100, 0);
            pager.dispatchTouchEvent(event);
            // Each event goes back to the pool once dispatched, because dispatchTouchEvent handles
            // it synchronously.
            event.recycle();
        }
    }

    /** The latest location note still showing (a Play services prompt may come after it), or null. */
    private static AlertDialog locationNote() {
        final String note = TestDevice.app().getString(R.string.locationNote);
        final List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog down, so a later note wins over older ones, and any dialog
        // with another message, such as a Play services prompt, is passed over. String.valueOf
        // turns a missing message into text, so equals never sees null.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            final AlertDialog dialog = (AlertDialog) dialogs.get(i);
            if (dialog.isShowing() && note.equals(String.valueOf(shadowOf(dialog).getMessage()))) return dialog;
        }
        return null;
    }

    private static void acceptLocationNote() {
        // Needs a note on screen: with none, locationNote gives null, and this call throws and
        // fails the test at that step.
        locationNote().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper before the caller checks the
        // permission request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchOpensSetupWhosePagesLeadToTheLocationPermission() {
        TestDevice.bindServices();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing has marked setup as shown in this test's preferences, so MainActivity starts
        // SetupActivity first.
        final Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());

        final SetupActivity activity = Robolectric.buildActivity(SetupActivity.class, setup).setup().get();
        // SetupActivity records itself as shown once created, before any swipe.
        assertTrue(activity.getAppPreferences().getBoolean(SetupActivity.SETUP_SHOWN, false));
        assertEquals("1/3", page(activity));
        swipe(activity.pager, 300, 20);
        assertEquals("2/3", page(activity));
        final TextView text = (TextView) activity.pager.findViewWithTag("pos1").findViewById(R.id.text);
        assertTrue(text.getText().toString().endsWith(activity.getString(R.string.setup2)));
        swipe(activity.pager, 20, 300);
        assertEquals("1/3", page(activity));
        swipe(activity.pager, 300, 20);

        // Cleared so that only dialogs raised by reaching page 3 are searched.
        ShadowDialog.reset();
        swipe(activity.pager, 300, 20);
        assertEquals("3/3", page(activity));
        // Reaching page 3 shows the location note, and accepting it asks for coarse location under
        // request code 1.
        acceptLocationNote();
        final ShadowActivity shadow = shadowOf(activity);
        assertEquals(LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);

        shadowOf(TestDevice.app()).grantPermissions(LOCATION);
        // A granted permission while location is off makes SetupActivity open the location source
        // settings for a result under code 2.
        locationMode(Settings.Secure.LOCATION_MODE_OFF);
        activity.onRequestPermissionsResult(1, new String[]{LOCATION}, GRANTED);
        final ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(2, settings.requestCode);

        ShadowDialog.reset();
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Coming back with location on raises no new note and leaves location ready.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertNull(locationNote());
        assertTrue(SetupActivity.isLocationReady(activity));
    }

    @Test
    public void permissionResultsAndLocationOffLeadWhereTheCodeSays() {
        TestDevice.bindServices();
        // One network is queued before launch, yet the list stays empty while the permission and
        // location mode are missing.
        TestDevice.scan(TestDevice.result("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50));
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        final ShadowActivity shadow = shadowOf(main);
        final WiFiFragment wifi = (WiFiFragment) main.getCurrentFragment();
        assertTrue(wifi.scanEntries().isEmpty());
        // onStart offers the request; an empty result (interrupted) does nothing
        acceptLocationNote();
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        ShadowDialog.reset();
        main.onRequestPermissionsResult(1, new String[]{LOCATION}, new int[0]);
        assertNull(locationNote());
        // denied: the request is offered again
        shadowOf(TestDevice.app()).denyPermissions(LOCATION);
        main.onRequestPermissionsResult(1, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        acceptLocationNote();
        assertEquals(LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // granted with location off: the settings open as request 2, and the list stays empty
        shadowOf(TestDevice.app()).grantPermissions(LOCATION);
        locationMode(Settings.Secure.LOCATION_MODE_OFF);
        main.onRequestPermissionsResult(1, new String[]{LOCATION}, GRANTED);
        final ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(2, opened.requestCode);
        assertFalse(SetupActivity.isLocationReady(main));
        assertTrue(wifi.scanEntries().isEmpty());
        // back from the settings with location still off: the note offers the settings again
        shadow.receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        acceptLocationNote();
        final ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(2, settings.requestCode);

        // location on: the next start asks nothing and the list shows the network
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        ShadowDialog.reset();
        // Pause through resume runs onStart again, where the permission and location checks are
        // redone.
        controller.pause().stop().restart().start().resume();
        assertNull(locationNote());
        assertEquals(1, wifi.scanEntries().size());
    }

    @Test
    public void aRestoredPageWinsOverTheRequestedOne() {
        TestDevice.grantLocation();
        // The page extra counts from 0, so 2 opens the third page, "3/3".
        final Intent intent = new Intent(TestDevice.app(), SetupActivity.class).putExtra("page", 2);
        final ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class, intent).setup();
        assertEquals("3/3", page(controller.get()));
        controller.get().pager.setCurrentItem(1);
        // Recreation saves and restores the pager state, and the restored item 1 beats the
        // intent's page 2.
        controller.recreate();
        assertEquals(1, controller.get().pager.getCurrentItem());
        assertEquals("2/3", page(controller.get()));
    }
}
