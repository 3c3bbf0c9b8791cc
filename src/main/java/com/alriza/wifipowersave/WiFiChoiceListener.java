/*
 * Applies the option picked for a scanned access point, then cancels the service notification,
 * reloads the service and closes the dialog.
 */
package com.alriza.wifipowersave;

import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.widget.RadioGroup;

import com.alriza.lib.NotificationUtils;

final class WiFiChoiceListener implements RadioGroup.OnCheckedChangeListener {
    final WiFiFragment fragment;
    final Network network;
    final ScanResult scanResult;
    final Dialog dialog;

    WiFiChoiceListener(WiFiFragment fragment, Network network, ScanResult scanResult, Dialog dialog) {
        this.fragment = fragment;
        this.network = network;
        this.scanResult = scanResult;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio button ids reuse string resource ids. macAdd stores the scanned BSSID, and
        // disableMacCheck saves the network with its MAC check off. Any other id skips straight to
        // the steps below.
        if (checkedId == R.string.macAdd) {
            network.addMac(fragment.database, scanResult.BSSID);
        } else if (checkedId == R.string.disableMacCheck) {
            network.macCheck = false;
            network.save(fragment.database);
        }
        NotificationUtils.cancel(fragment.activity, WiFiService.notificationId);
        fragment.service.reload();
        dialog.dismiss();
    }
}
