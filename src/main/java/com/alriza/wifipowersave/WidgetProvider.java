/*
 * Home-screen widget that shows and toggles the autoFuncs preference. Each build of the views
 * picks the icon from the current preference value and wires the image to a broadcast back to this
 * provider. A click flips the preference and rebuilds every widget instance.
 */
package com.alriza.wifipowersave;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class WidgetProvider extends AppWidgetProvider {
    static void refreshWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updates every widget id of this provider at once with one freshly built view set.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class)), buildWidgetViews(context));
    }

    private static RemoteViews buildWidgetViews(Context context) {
        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        // autoFuncs defaults to true, so a missing preference shows the enabled icon.
        widgetViews.setImageViewResource(R.id.img, PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autoFuncs", true) ? R.drawable.ic_launcher : R.drawable.widget_off);

        final Intent intent = new Intent("com.alriza.wifipowersave.WIDGET_CLICK");
        widgetViews.setOnClickPendingIntent(R.id.img, PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        return widgetViews;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.alriza.wifipowersave.WIDGET_CLICK")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // apply writes to disk asynchronously, but the in-memory value is updated at once, so
            // the refresh below already reads the new state.
            prefs.edit().putBoolean("autoFuncs", !prefs.getBoolean("autoFuncs", true)).apply();

            refreshWidgets(context);

        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds, buildWidgetViews(context));
    }
}
