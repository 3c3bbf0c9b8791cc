/*
 * Binding callback that gives the fragment the service instance unwrapped from the binder, and
 * drops that reference when the connection is lost.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

/**
 * Gives the WiFiFragment access to the service.
 */
final class WiFiFragmentConnection implements ServiceConnection {
    final WiFiFragment fragment;

    WiFiFragmentConnection(WiFiFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressWarnings("deprecation")
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        fragment.service = ((WiFiServiceBinder) service).service;

        // On legacy devices or without always-available scanning, hold a lock to keep wifi enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !fragment.wifiManager.isScanAlwaysAvailable() || fragment.activity.getAppPreferences().getBoolean("legacy", false)) {
            // acquireLock adds scanLock only once and turns wifi on. While this object stays in
            // the service's lock list, the service will not switch wifi off itself.
            fragment.service.acquireLock(fragment.scanLock);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Cleared so the fragment stops using a service that is no longer bound.
        fragment.service = null;
    }
}
