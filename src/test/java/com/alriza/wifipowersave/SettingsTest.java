/*
 * Robolectric tests for the settings screens: the settings fragment in MainActivity's content
 * frame and the library's SettingsActivity. Preferences are changed by tapping their rows and
 * answering the dialogs that open, then read back from SharedPreferences. The tests also cover the
 * showAds purchase gate, the theme and donate launches, the drawer-open setting on the next start,
 * and how a chosen language is applied to the default Locale and kept when the screen comes back.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.Locale;

import com.alriza.lib.DonateActivity;
import com.alriza.lib.PrefIds;
import com.alriza.lib.SettingsActivity;
import com.alriza.lib.SettingsFragment;
import com.alriza.lib.StringRes;
import com.alriza.lib.ThemeActivity;
import com.alriza.lib.ViewIds;
import com.android.vending.billing.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Every key the full settings must offer; both the fragment and SettingsActivity are checked
     * against this list.
     */
    private static final String[] KEYS = {"autoFuncs", "refreshTime", "scanConnected", "disableScreenOff", "disconnectScreenOff",
            "legacy", "plan", "planStart", "planEnd", "onPower", "offPower", "showAds", "lang"};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the preference with this key (or title), as a user would. */
    private static void click(final ListView list, final String key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            final Object item = list.getAdapter().getItem(i);
            // A row matches by key or by title, so rows such as Theme can be found by their text.
            if (item instanceof Preference && (key.equals(((Preference) item).getKey()) || key.equals(String.valueOf(((Preference) item).getTitle())))) {
                // The position is passed as both position and id, and no row view is needed.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private static void save(final AlertDialog dialog) {
        // The positive button runs the dialog's save path; idle lets posted work finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ListView list(final MainActivity activity) {
        // The preference fragment sits in content_frame, and its rows are in the standard
        // android.R.id.list.
        return (ListView) activity.getFragmentManager().findFragmentById(ViewIds.content_frame).getView().findViewById(android.R.id.list);
    }

    private static ListView showSettings(final MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(ViewIds.settings));
        idle();
        return list(activity);
    }

    @Test
    public void drawerSettingsShowTheThreeScreensAndTheirPreferences() {
        TestDevice.bindServices();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored drawer setting, the first start opens the drawer.
        assertTrue(((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).isDrawerOpen(activity.findViewById(ViewIds.left_drawer)));
        final ListView list = showSettings(activity);
        final PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(ViewIds.content_frame);
        assertTrue(fragment instanceof SettingsFragment);
        // getCurrentFragment stays null while settings show, so it does not report the preference
        // fragment.
        assertNull(activity.getCurrentFragment());
        for (String key : KEYS) {
            assertNotNull(key, fragment.findPreference(key));
        }
        final SharedPreferences prefs = activity.getAppPreferences();

        // refresh interval: a list value, then the custom entry in minutes, stored in milliseconds
        click(list, "refreshTime");
        // Item 2 of the refresh list stores 300000, five minutes in milliseconds.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals("300000", prefs.getString("refreshTime", null));
        click(list, "refreshTime");
        // Item 5 is the custom entry: it opens a picker in minutes, preset to the current 5, with
        // a maximum of 120.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.picker);
        assertEquals(5, picker.getValue());
        assertEquals(120, picker.getMaxValue());
        picker.setValue(7);
        save(dialog);
        // 7 minutes is stored as 7 × 60000 = 420000 ms, and the entry then reads Custom.
        assertEquals("420000", prefs.getString("refreshTime", null));
        assertEquals("Custom", String.valueOf(((ListPreference) fragment.findPreference("refreshTime")).getEntry()));

        // TX power in the number picker, with Wi-Fi off so that no root shell is started
        TestDevice.wifi().setWifiEnabled(false);
        // The picker's value is stored as an int, unlike refreshTime's string.
        click(list, "onPower");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker)).setValue(20);
        save(dialog);
        assertEquals(20, prefs.getInt("onPower", 0));
        // plan times in the time picker, only while the plan is on; the default is the code's
        assertFalse(fragment.findPreference("planStart").isEnabled() || fragment.findPreference("planEnd").isEnabled());
        // Switching plan on enables both time rows, which were disabled until then.
        click(list, "plan");
        assertTrue(fragment.findPreference("planStart").isEnabled() && fragment.findPreference("planEnd").isEnabled());
        click(list, "planStart");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        final TimePicker time = (TimePicker) shadowOf(dialog).getView();
        assertEquals(0, (int) time.getCurrentHour());
        time.setCurrentHour(6);
        time.setCurrentMinute(5);
        save(dialog);
        // Stored as hour and minute without zero padding: 6 and 5 give "6:5".
        assertEquals("6:5", prefs.getString("planStart", null));

        // showAds off is refused (unpaid); the donate prompt opens DonateActivity
        click(list, "showAds");
        // The switch stays on because turning it off is refused; the positive button of the prompt
        // that opens starts DonateActivity.
        assertTrue(prefs.getBoolean("showAds", true));
        save(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(DonateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the theme entry opens the theme chooser
        click(list, "Theme");
        assertEquals(ThemeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // with the drawer setting off, the next start leaves the drawer closed
        click(list, "drawer");
        // Tapping the drawer row stores false, and a fresh MainActivity reads it when it starts.
        assertFalse(prefs.getBoolean("drawer", true));
        final MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((DrawerLayout) next.findViewById(ViewIds.drawer_layout)).isDrawerOpen(next.findViewById(ViewIds.left_drawer)));

        // back to another screen through showFragment
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(R.id.networks));
        idle();
        // Choosing a navigation item removes the settings fragment and shows a
        // NetworkListFragment.
        assertFalse(fragment.isAdded());
        assertTrue(activity.getCurrentFragment() instanceof NetworkListFragment);
    }

    @Test
    public void settingsActivityShowsItsPrefsAndKeepsShowAdsBehindThePurchaseCheck() {
        // The prefs extra picks which preference XML the activity shows; without it, as with lib
        // below, lang is present but showAds and autoFuncs are not.
        final Intent intent = new Intent(TestDevice.app(), SettingsActivity.class).putExtra("prefs", PrefIds.preferences);
        final String error = TestDevice.app().getString(StringRes.connectionError);
        final Locale system = Locale.getDefault();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Starting with no language stored leaves the default Locale unchanged.
        assertEquals(system, Locale.getDefault());
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        click(activity.getListView(), "showAds");
        // Before bindServices, tapping showAds only shows the connection-error toast and opens no
        // dialog.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TestDevice.bindServices();
        final SettingsActivity lib = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNotNull(lib.findPreference("lang"));
        assertNull(lib.findPreference("showAds"));
        assertNull(lib.findPreference("autoFuncs"));
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        for (String key : KEYS) {
            assertNotNull(key, activity.findPreference(key));
        }
        final Preference showAds = activity.findPreference("showAds");
        click(activity.getListView(), "showAds");
        // Once the services are bound, the same tap opens the prompt.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // no key ships, so a recorded purchase does not verify
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        // After this recorded purchase, the tap again gives the connection-error toast and no
        // dialog; clearPurchases in finally keeps the record out of later tests.
        BillingService.recordPurchase("no_ads", "{\"productId\":\"no_ads\"}", "c2ln");
        try {
            click(activity.getListView(), "showAds");
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            BillingService.clearPurchases();
        }
        assertTrue(prefs.getBoolean("showAds", false));
        // Setting showAds to true passes the change listener.
        assertTrue(showAds.getOnPreferenceChangeListener().onPreferenceChange(showAds, true));

        prefs.edit().putString("lang", "auto").commit();
        assertFalse(activity.isFinishing());
        // auto leaves the activity running, while a concrete language finishes it.
        prefs.edit().putString("lang", "de").commit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageAppliesOnCreateAndComingBackAndAutoRestoresTheSystemLocale() {
        TestDevice.bindServices();
        final Locale system = Locale.getDefault();
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity old = controller.get();
        click(showSettings(old), "lang");
        // Item 2 is German; picking it destroys the activity, and controller.get() then returns
        // the recreated one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertTrue(old.isDestroyed());
        assertEquals("de", Locale.getDefault().getLanguage());
        final MainActivity activity = controller.get();
        // The recreated activity comes back on the settings screen.
        assertTrue(activity.getFragmentManager().findFragmentById(ViewIds.content_frame) instanceof SettingsFragment);
        assertNull(activity.getCurrentFragment());
        // coming back replaces a locale another screen set
        Locale.setDefault(Locale.FRENCH);
        // A stop and restart cycle puts the stored language back over the French default.
        controller.pause().stop().restart().start().resume();
        assertEquals("de", Locale.getDefault().getLanguage());

        click(list(controller.get()), "lang");
        // Item 0 is auto, which restores the Locale captured at the start of the test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(system, Locale.getDefault());
        // Navigation still works from the recreated activity and shows the Wi-Fi screen.
        controller.get().onNavigationItemSelected(controller.get().navigationHelper.findMenuItemById(R.id.wifi));
        idle();
        assertTrue(controller.get().getCurrentFragment() instanceof WiFiFragment);
    }
}
