/*
 * Carries a WiFiService reference so that bound clients can read it directly.
 */
package com.alriza.wifipowersave;

import android.os.Binder;

public final class WiFiServiceBinder extends Binder {
    final WiFiService service;

    public WiFiServiceBinder(WiFiService service) {
        this.service = service;
    }
}
