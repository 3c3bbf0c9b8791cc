/*
 * Mirrors the WiFiService binding into the fragment's service field, which the delete callback
 * uses to reload the service. The field is set on connect and cleared to null on disconnect.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

final class NetworkListServiceConnection implements ServiceConnection {
    final NetworkListFragment fragment;

    NetworkListServiceConnection(NetworkListFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Takes the service out of the WiFiServiceBinder.
        fragment.service = ((WiFiServiceBinder) service).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.service = null;
    }
}
