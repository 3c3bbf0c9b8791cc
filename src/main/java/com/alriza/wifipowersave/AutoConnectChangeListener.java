package com.alriza.wifipowersave;

import android.widget.CompoundButton;

/**
 * Passes each checked change to MACActivity.updateAutoConnect with the new state. It keeps no state of
 * its own.
 */
final class AutoConnectChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final MACActivity activity;

    private AutoConnectChangeListener(MACActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(MACActivity activity) {
        return new AutoConnectChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MACActivity.updateAutoConnect(activity, isChecked);
    }
}
