/*
 * Keeps the activity's service field in step with the WiFiService binding: it is set from the
 * binder on connect and cleared to null on disconnect.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

final class MacServiceConnection implements ServiceConnection {
    final MACActivity activity;

    MacServiceConnection(MACActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Unwraps the WiFiService that the WiFiServiceBinder carries.
        activity.service = ((WiFiServiceBinder) service).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.service = null;
    }
}
