/*
 * Robolectric tests for the scheduled plan, the boot and package-update receivers, MainActivity's
 * preference listeners and the two home-screen widgets. Plan times are H:mm strings in the default
 * preferences. schedulePlans turns them into two alarms told apart by intent action, and firing an
 * alarm flips autoFuncs and Wi-Fi and re-arms that alarm a day later. Broadcasts reach the app's
 * manifest receivers through deliver, and results are read from Robolectric shadows of the alarm
 * manager, started services, widget views and toasts.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlanWidgetTest {
    /**
     * One minute in milliseconds; offsets in these tests are in minutes and are multiplied by
     * this.
     */
    private static final long MINUTE = 60000;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestDevice.app());
    }

    private static ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) TestDevice.app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The plan alarms by action. */
    private static Map<String, ShadowAlarmManager.ScheduledAlarm> alarms() {
        // A later alarm with the same action overwrites an earlier one in the map, so each action
        // maps to one alarm.
        final Map<String, ShadowAlarmManager.ScheduledAlarm> alarms = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            alarms.put(shadowOf(alarm.operation).getSavedIntent().getAction(), alarm);
        }
        return alarms;
    }

    private static WifiManager wifi() {
        return (WifiManager) TestDevice.app().getSystemService(Context.WIFI_SERVICE);
    }

    /** The time as the app reads it (the JDK's clock, not Robolectric's). */
    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    private static String format(String pattern, long at) {
        return new SimpleDateFormat(pattern, Locale.US).format(at);
    }

    /** "HH:mm" the given minutes from now. */
    private static String time(long now, long minutes) {
        // At 21:30, time(now, 60) gives "22:30" and time(now, -60) gives "20:30"; seconds are
        // dropped and offsets past midnight wrap with no date.
        return format("HH:mm", now + minutes * MINUTE);
    }

    /** Delivers a broadcast as Android does: to each manifest receiver that resolves it. */
    private static void deliver(Intent intent) throws ReflectiveOperationException {
        // Each matching receiver is built fresh by reflection from its class name and gets the app
        // context, as when the system delivers.
        for (ResolveInfo info : TestDevice.app().getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(TestDevice.app(), intent);
        }
    }

    private static String startedService() {
        final Intent started = shadowOf(TestDevice.app()).getNextStartedService();
        // Takes one started-service record, or returns null once none are left.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void bootAndOwnUpdateStartTheServiceAndScheduleThePlan() throws Exception {
        prefs().edit().putString("planStart", "22:00").putString("planEnd", "6:00").commit();
        // An update of another package must not start the service; only the app's own package URI
        // does.
        deliver(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:other.app")));
        assertNull(startedService());
        deliver(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.alriza.wifipowersave")));
        assertEquals(WiFiService.class.getName(), startedService());
        // With plan unset, no alarms are scheduled even though planStart and planEnd hold values.
        assertTrue(alarms().isEmpty());

        prefs().edit().putBoolean("plan", true).commit();
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(WiFiService.class.getName(), startedService());
        // With plan true, boot both starts the service and schedules the start and end alarms.
        assertEquals(2, alarms().size());
    }

    @Test
    public void planAlarmsSwitchTheAutomaticFunctionsAndWifiAndReArmForTomorrow() {
        // Start one hour ahead and end two hours ahead, so the plan is not yet in force.
        prefs().edit().putString("planStart", time(now(), 60)).putString("planEnd", time(now(), 120)).commit();
        WiFiReceiver.schedulePlans(TestDevice.app(), prefs());
        wifi().setWifiEnabled(true);
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Each fired alarm must be re-armed for the same clock time tomorrow; this is the expected
        // date prefix.
        final String day = format("yyyy-MM-dd ", tomorrow.getTimeInMillis());

        // Plan start turns the automatic functions off and switches Wi-Fi off; idle runs whatever
        // is queued on the main looper before the checks.
        alarmManager().fireAlarm(alarms().get("com.alriza.wifisecure.PLAN_START"));
        NetworksTest.idle();
        assertFalse(prefs().getBoolean("autoFuncs", true));
        assertFalse(wifi().isWifiEnabled());
        // Formatting triggerAtTime to the minute keeps seconds out of the comparison.
        assertEquals(day + prefs().getString("planStart", ""), format("yyyy-MM-dd HH:mm", alarms().get("com.alriza.wifisecure.PLAN_START").triggerAtTime));

        alarmManager().fireAlarm(alarms().get("com.alriza.wifisecure.PLAN_END"));
        NetworksTest.idle();
        // Plan end turns autoFuncs back on.
        assertTrue(prefs().getBoolean("autoFuncs", false));
        assertEquals(day + prefs().getString("planEnd", ""), format("yyyy-MM-dd HH:mm", alarms().get("com.alriza.wifisecure.PLAN_END").triggerAtTime));

        WiFiReceiver.cancelPlans(TestDevice.app());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void schedulePlansSetsTheStateAndTheNextStartAndEnd() {
        // {start, end} in minutes from now, and whether the automatic functions are on now.
        final long[][] cases = {{60, 120, 1}, {-60, 60, 0}, {-120, -60, 1}, {-60, -120, 0}, {120, 60, 0}};
        // {60,120} is before the window, so autoFuncs is on. {-60,60} is inside it. {-120,-60} has
        // ended. {-60,-120} began an hour ago and ends tomorrow. {120,60} is inside a window that
        // began yesterday and ends in an hour.
        for (long[] c : cases) {
            final long now = now();
            // autoFuncs is first set to the opposite of the expected value, so the assert shows
            // that schedulePlans wrote it.
            prefs().edit().putString("planStart", time(now, c[0])).putString("planEnd", time(now, c[1])).putBoolean("autoFuncs", c[2] == 0).commit();
            WiFiReceiver.schedulePlans(TestDevice.app(), prefs());
            assertEquals(c[2] == 1, prefs().getBoolean("autoFuncs", c[2] == 0));
            final String[] actions = {"com.alriza.wifisecure.PLAN_START", "com.alriza.wifisecure.PLAN_END"};
            for (int i = 0; i < 2; i++) {
                // Next trigger, as an offset from now wrapped into one day: -60 gives (-60 + 1440)
                // % 1440 = 1380 minutes, 23 hours ahead.
                final long next = (c[i] + 24 * 60) % (24 * 60) * MINUTE;
                // time() drops seconds, so the alarm falls up to a minute before now plus the
                // offset. The expected value is therefore set half a minute early, with half a
                // minute plus one second of slack.
                assertEquals(now + next - MINUTE / 2, alarms().get(actions[i]).triggerAtTime, MINUTE / 2 + 1000.0);
            }
        }
        WiFiReceiver.cancelPlans(TestDevice.app());
        // Equal start and end make an empty plan, and no alarms are set.
        prefs().edit().putString("planStart", "8:00").putString("planEnd", "8:00").commit();
        WiFiReceiver.schedulePlans(TestDevice.app(), prefs());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void mainActivityReschedulesOnPlanChangesAndAsksForScanningWhenLeavingCompatibilityMode() {
        // legacy starts true so that switching it off later is the change that triggers the scan
        // request.
        prefs().edit().putBoolean("plan", false).putBoolean("legacy", true).putString("planStart", "22:00").putString("planEnd", "6:00").commit();
        TestDevice.bindServices();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(alarms().isEmpty());
        // No schedulePlans call here: MainActivity's preference listener reschedules or cancels
        // the alarms on each commit.
        prefs().edit().putBoolean("plan", true).commit();
        assertEquals(2, alarms().size());
        final long now = now();
        prefs().edit().putString("planStart", time(now, 30)).commit();
        // Same half-minute tolerance as in schedulePlansSetsTheStateAndTheNextStartAndEnd.
        assertEquals(now + 30 * MINUTE - MINUTE / 2, alarms().get("com.alriza.wifisecure.PLAN_START").triggerAtTime, MINUTE / 2 + 1000.0);
        prefs().edit().putBoolean("plan", false).commit();
        assertTrue(alarms().isEmpty());

        // With scan-always off, leaving compatibility mode must ask the user to allow it; the loop
        // below first drains earlier activity starts so that the next one read is this request.
        shadowOf(wifi()).setIsScanAlwaysAvailable(false);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        prefs().edit().putBoolean("legacy", false).commit();
        assertEquals(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    private static int icon(ShadowAppWidgetManager widgets, int id) {
        // The resource id the widget image's drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(((ImageView) widgets.getViewFor(id).findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
    }

    private static void update(ShadowAppWidgetManager widgets, Class<?> provider, int info, int... ids) throws Exception {
        final ComponentName component = new ComponentName(TestDevice.app(), provider);
        // Checks that the manifest links the provider to this widget info XML, then binds the ids
        // and sends the update to that component alone.
        assertEquals(info, TestDevice.app().getPackageManager().getReceiverInfo(component, PackageManager.GET_META_DATA).metaData.getInt("android.appwidget.provider"));
        for (int id : ids) widgets.bindAppWidgetId(id, component);
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    @Test
    public void widgetShowsAndTogglesTheAutomaticFunctions() throws Exception {
        final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(TestDevice.app()));
        update(widgets, WidgetProvider.class, R.xml.widget_info, 1, 2);
        // ic_launcher shows while autoFuncs is on, which is its starting state here.
        assertEquals(R.drawable.ic_launcher, icon(widgets, 1));

        // A tap on one widget toggles autoFuncs and redraws every bound id, as widget 2 shows.
        widgets.getViewFor(1).findViewById(R.id.img).performClick();
        NetworksTest.idle();
        assertFalse(prefs().getBoolean("autoFuncs", true));
        assertEquals(R.drawable.widget_off, icon(widgets, 1));
        assertEquals(R.drawable.widget_off, icon(widgets, 2));

        widgets.getViewFor(2).findViewById(R.id.img).performClick();
        NetworksTest.idle();
        assertTrue(prefs().getBoolean("autoFuncs", false));
        assertEquals(R.drawable.ic_launcher, icon(widgets, 1));
    }

    @Test
    public void scanWidgetScansAndSwitchesWifiOnOnlyWhenItCannotScanWithItOff() throws Exception {
        final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(TestDevice.app()));
        update(widgets, ScanWidgetProvider.class, R.xml.widget_scan_info, 3);
        // One scan result, so a scan has something to return.
        shadowOf(wifi()).setScanResults(java.util.Arrays.asList(TestDevice.result("Home", "00:11:22:33:44:55", "[ESS]", -50)));
        // Runs with scan-always available, then without. Wi-Fi is switched on only when a scan
        // cannot run with it off, and in both runs the scan-results broadcast goes out and the
        // toast shows.
        for (boolean always : new boolean[] {true, false}) {
            shadowOf(wifi()).setIsScanAlwaysAvailable(always);
            wifi().setWifiEnabled(false);
            // Clears earlier broadcasts so that anyMatch sees only this tap's.
            shadowOf(TestDevice.app()).clearBroadcastIntents();
            widgets.getViewFor(3).findViewById(R.id.img).performClick();
            NetworksTest.idle();
            assertEquals(!always, wifi().isWifiEnabled());
            assertTrue(shadowOf(TestDevice.app()).getBroadcastIntents().stream().anyMatch(i -> WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(i.getAction())));
            assertEquals("Scanning…", ShadowToast.getTextOfLatestToast());
        }
    }
}
