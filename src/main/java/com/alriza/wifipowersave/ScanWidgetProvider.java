/*
 * Home-screen widget whose button starts a WiFi scan. onUpdate attaches a broadcast of a custom
 * action to the widget image. onReceive catches that action, turns WiFi on when scanning without
 * WiFi is not available or legacy mode is set, then starts the scan and shows a toast.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.Toast;

public class ScanWidgetProvider extends AppWidgetProvider {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("com.alriza.wifipowersave.WIDGET_CLICK_SCAN")) {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Short-circuits on versions below API 18, so isScanAlwaysAvailable is not called
            // where it does not exist.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !wifiManager.isScanAlwaysAvailable() ||
                    PreferenceManager.getDefaultSharedPreferences(context).getBoolean("legacy", false))) {
                wifiManager.setWifiEnabled(true);
            }
            wifiManager.startScan();
            Toast.makeText(context, R.string.widgetScanning, Toast.LENGTH_SHORT).show();
        } else {
            // Other actions go to the base class, which dispatches them to onUpdate and the other
            // widget callbacks.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_scan);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every widget instance the same pending
        // intent.
        views.setOnClickPendingIntent(R.id.img, PendingIntent.getBroadcast(context.getApplicationContext(), 0, new Intent("com.alriza.wifipowersave.WIDGET_CLICK_SCAN"), PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

}
