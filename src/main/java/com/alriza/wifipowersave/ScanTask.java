package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.alriza.lib.DebugApplication;

/**
 * Activates wifi, triggers a scan and sets a callback for the next task.
 */
final class ScanTask implements Runnable {
    final WiFiService service;

    ScanTask(WiFiService service) {
        this.service = service;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    @SuppressWarnings("deprecation")
    public final void run() {
        // The task does not repost itself here, so the chain stops until schedule() is called
        // again.
        if (service.screenOff || service.airplaneMode || service.isWifiConnected() && service.isConnectedToSaved()) {
                service.cancelScheduled();
        } else {
            if (DebugApplication.isDebuggable()) Log.d("aha", "scanning");

            // Toggle wifi on legacy devices or if scanning is not always available.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !service.wifiManager.isScanAlwaysAvailable() || service.preferences.getBoolean("legacy", false)) {
                service.wifiManager.setWifiEnabled(true);
            }

            service.wifiManager.startScan();
            // Reposts itself, so one run keeps a scan going every refreshTime ms.
            service.handler.postDelayed(this, service.refreshTime);
        }
    }
}
