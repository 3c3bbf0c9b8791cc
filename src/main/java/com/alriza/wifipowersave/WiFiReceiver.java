/*
 * A broadcast receiver that starts WiFiService after boot or after this app's own package is
 * replaced, and runs a daily plan window from the "planStart" and "planEnd" preferences.
 * schedulePlans sets the current "autoFuncs" value and arms exact alarms for the next start and
 * end. When they fire, onReceive turns autoFuncs off (and Wi-Fi off) at the start, back on at the
 * end, and re-arms each alarm one day later. cancelPlans removes both alarms.
 */
package com.alriza.wifipowersave;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.regex.Pattern;

public class WiFiReceiver extends BroadcastReceiver {
    /**
     * Plan times are "HH:mm" strings, split into hour and minute.
     */
    private final static Pattern colonPattern = Pattern.compile(":");

    private static PendingIntent buildAlarmIntent(Context context, String action) {
        // Both alarms use request code 1 but different actions, so they are separate
        // PendingIntents. FLAG_UPDATE_CURRENT with the same action makes a reschedule or cancel
        // hit the same one.
        return PendingIntent.getBroadcast(context.getApplicationContext(), 1, new Intent(context, WiFiReceiver.class).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void setPlanAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent alarmIntent) {
        // KitKat and later can batch alarms set with set(), so setExact is used there to fire at
        // the plan time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
        }
    }

    static void cancelPlans(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_START"));
        alarmManager.cancel(buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_END"));
    }

    /**
     * Equal start and end, including both defaults of "00:00", schedule nothing and leave
     * autoFuncs unchanged. Otherwise the branches decide whether now is inside the window and move
     * any past time forward a day. With start 22:00, end 06:00 and now 23:00: both times are past
     * and start is after end, so autoFuncs is false, and the alarms go to tomorrow at 06:00 and
     * 22:00.
     */
    static void schedulePlans(Context context, SharedPreferences sharedPreferences) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        String start = sharedPreferences.getString("planStart", "00:00");
        String end = sharedPreferences.getString("planEnd", "00:00");

        if (!start.equals(end)) {
            Calendar now = Calendar.getInstance();
            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            String[] startArray = colonPattern.split(start);
            String[] endArray = colonPattern.split(end);
            startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startArray[0]));
            startTime.set(Calendar.MINUTE, Integer.parseInt(startArray[1]));
            startTime.set(Calendar.SECOND, 0);
            endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endArray[0]));
            endTime.set(Calendar.MINUTE, Integer.parseInt(endArray[1]));
            endTime.set(Calendar.SECOND, 0);

            if (startTime.before(now)) {
                if (endTime.before(now)) {
                    if (startTime.before(endTime)) {
                        setAutoFuncs(context, sharedPreferences, true);
                    } else {
                        setAutoFuncs(context, sharedPreferences, false);
                    }
                    endTime.add(Calendar.DATE, 1);
                } else {
                    setAutoFuncs(context, sharedPreferences, false);
                }
                startTime.add(Calendar.DATE, 1);
            } else if (endTime.before(now)) {
                setAutoFuncs(context, sharedPreferences, true);
                endTime.add(Calendar.DATE, 1);
            } else {
                // Both times are still ahead today. For example, 03:00 with a 22:00–06:00 window
                // is inside it, because start is not before end.
                if (startTime.before(endTime)) {
                    setAutoFuncs(context, sharedPreferences, true);
                } else {
                    setAutoFuncs(context, sharedPreferences, false);
                }
            }

            setPlanAlarm(alarmManager, startTime.getTimeInMillis(), buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_START"));
            setPlanAlarm(alarmManager, endTime.getTimeInMillis(), buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_END"));
        }
    }

    private static void setAutoFuncs(Context context, SharedPreferences sharedPreferences, boolean on) {
        // apply() writes the preference asynchronously, and the widgets are then told to redraw.
        sharedPreferences.edit().putBoolean("autoFuncs", on).apply();
        WidgetProvider.refreshWidgets(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        switch (action) {
            // For this app's package there is no break, so control falls through to the boot case:
            // the service restarts and the plans are rescheduled. A replaced package belonging to
            // another app returns early.
            case Intent.ACTION_PACKAGE_REPLACED:
                if (!intent.getData().getSchemeSpecificPart().equals(context.getPackageName())) {
                    return;
                }
            case Intent.ACTION_BOOT_COMPLETED:
                context.startService(new Intent(context, WiFiService.class));
                if (sharedPreferences.getBoolean("plan", false)) {
                    WiFiReceiver.schedulePlans(context, sharedPreferences);
                }
                break;
            // The start alarm re-arms for the same hour and minute tomorrow, then Wi-Fi is
            // switched off.
            case "com.alriza.wifisecure.PLAN_START":
                setAutoFuncs(context, sharedPreferences, false);
                String start = sharedPreferences.getString("planStart", "00:00");
                String[] startArray = colonPattern.split(start);
                Calendar startTime = Calendar.getInstance();
                startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startArray[0]));
                startTime.set(Calendar.MINUTE, Integer.parseInt(startArray[1]));
                startTime.add(Calendar.DATE, 1);
                setPlanAlarm((AlarmManager) context.getSystemService(Context.ALARM_SERVICE), startTime.getTimeInMillis(), buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_START"));

                // Turn off wifi
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(false);
                break;
            // The end of the window only restores autoFuncs and re-arms. Wi-Fi is not switched
            // back on here.
            case "com.alriza.wifisecure.PLAN_END":
                setAutoFuncs(context, sharedPreferences, true);
                String end = sharedPreferences.getString("planEnd", "00:00");
                String[] endArray = colonPattern.split(end);
                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endArray[0]));
                endTime.set(Calendar.MINUTE, Integer.parseInt(endArray[1]));
                endTime.add(Calendar.DATE, 1);
                setPlanAlarm((AlarmManager) context.getSystemService(Context.ALARM_SERVICE), endTime.getTimeInMillis(), buildAlarmIntent(context, "com.alriza.wifisecure.PLAN_END"));
                break;
        }
    }
}
