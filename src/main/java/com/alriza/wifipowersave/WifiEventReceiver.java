/*
 * Broadcast receiver the service registers for screen, airplane mode, wifi state, scan result and
 * network state events, and it does nothing while autoFuncs is off. It updates the service's
 * screenOff, airplaneMode and networkState flags, sets TX power on wifi state changes, and either
 * cancels scanning, posts the idle shutdown task or triggers a connection attempt. Cases that end
 * in break fall through to schedule(false), which scans at once unless a saved network is already
 * connected. Cases that return skip it.
 */
package com.alriza.wifipowersave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alriza.lib.DebugApplication;

/**
 * Gets called when relevant wifi events occur.
 */
final class WifiEventReceiver extends BroadcastReceiver {
    final WiFiService service;

    WifiEventReceiver(WiFiService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignore events if disabled.
        if (service.preferences.getBoolean("autoFuncs", true)) {
            final String action = intent.getAction();

            if (DebugApplication.isDebuggable()) {
                Log.d("aha", "received: " + action);

                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Log.d("aha", action + ": " + key + ": " + extras.get(key));
                    }
                }
            }

            switch (action) {
                // Stop scanning while the screen is off if enabled.
                case Intent.ACTION_SCREEN_OFF: {
                    // screenOff is set only when one of the two options is on. As a result,
                    // SCREEN_ON below resumes scanning only after scanning was actually suspended.
                    if (service.preferences.getBoolean("disableScreenOff", false) || service.preferences.getBoolean("disconnectScreenOff", false)) {
                        service.screenOff = true;

                        if (service.preferences.getBoolean("disconnectScreenOff", false)) {
                            service.wifiManager.setWifiEnabled(false);
                        }

                        service.cancelScheduled();
                    }

                    return;
                }
                case Intent.ACTION_SCREEN_ON:
                    // If scanning was never suspended, the screen turning on changes nothing.
                    // Otherwise it falls through to schedule(false) for an immediate scan.
                    if (!service.screenOff) return;
                    service.screenOff = false;
                    break;
                // Stop scanning while airplane mode is enabled.
                case Intent.ACTION_AIRPLANE_MODE_CHANGED:
                    // A missing state extra counts as airplane mode off, which resumes scheduling.
                    service.airplaneMode = intent.getBooleanExtra("state", false);

                    if (service.airplaneMode) {
                        service.cancelScheduled();
                        return;
                    }
                    break;
                // Use TX power matching wifimanager state.
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    if (DebugApplication.isDebuggable()) Log.d("aha", "wifistate changed to" + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1));

                    final int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                    if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                        if (service.preferences.getInt("onPower", 0) > 0) {
                            WiFiService.setTxPower(service.preferences.getInt("onPower", 0));
                        }

                        // With no saved networks there is nothing to connect to. Wifi is therefore
                        // turned off after 30 seconds, unless by then a lock is held or a saved
                        // network is connected.
                        if (service.getNetworks().isEmpty()) {
                            // Saved networks is empty
                            service.handler.postDelayed(service.idleWifiOff, 30000);
                        }
                    } else if (wifiState == WifiManager.WIFI_STATE_DISABLED && service.preferences.getInt("offPower", 0) > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && service.wifiManager.isScanAlwaysAvailable() && !service.preferences.getBoolean("legacy", false)) {
                        // The off power is set only when scans keep working while wifi is
                        // disabled: scan-always available on API 18 or later, and legacy mode off.
                        WiFiService.setTxPower(service.preferences.getInt("offPower", 0));
                    }

                    return;

                // Connect to a saved network if one was found.
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    // Scan results drive the choice of network; ScanTask only requests the scans.
                    service.scanAndConnect();
                    return;
                // Track connection changes.
                case WifiManager.NETWORK_STATE_CHANGED_ACTION: {
                    NetworkInfo state = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (DebugApplication.isDebuggable()) Log.d("aha", "network state changed to: " + state.getState());

                    // networkState 1 means disconnected and 2 means connected, so repeated
                    // broadcasts of the same state are handled once. A disconnect while the screen
                    // is on posts the idle shutdown for 30 seconds later and then schedules a
                    // scan.
                    if (state.getState() == NetworkInfo.State.DISCONNECTED && !service.screenOff && service.networkState != 1) {
                        service.networkState = 1;
                        service.handler.postDelayed(service.idleWifiOff, 30000);
                        break;
                    }

                    if (state.isConnectedOrConnecting() && service.networkState != 2) {
                        service.networkState = 2;

                        // Cancel shutdown task
                        service.handler.removeCallbacks(service.idleWifiOff);

                        // Stop scheduling if already connected.
                        WifiInfo info = service.wifiManager.getConnectionInfo();
                        // Unless scanConnected is set, reaching a saved network, or the current
                        // target, stops periodic scans. Either way the event ends here without
                        // scheduling.
                        if (!service.preferences.getBoolean("scanConnected", false) && service.isSavedNetwork(WiFiService.stripQuotes(info.getSSID()), info.getBSSID())) {
                            service.cancelScheduled();
                            return;
                        }
                    }

                    return;
                }
                default:
                    return;
            }
            service.schedule(false);
        }
    }
}
