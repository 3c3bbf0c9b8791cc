package com.alriza.wifipowersave;

/**
 * Turns wifi off when no component holds a lock and no saved network is connected.
 */
final class IdleWifiOffTask implements Runnable {
    final WiFiService service;

    IdleWifiOffTask(WiFiService service) {
        this.service = service;
    }

    // Turn off wifi if there are no locks and no saved network is connected.
    @Override
    public final void run() {
        // Checked when the task fires, 30 s after posting, so changes during the delay count.
        if (service.locks.isEmpty() && (!service.isWifiConnected() || !service.isConnectedToSaved())) {
            service.wifiManager.setWifiEnabled(false);
        }
    }
}
