package com.alriza.wifipowersave;

import android.widget.CompoundButton;

/**
 * Passes each checked change to MACActivity.updateMacCheck with the new state. It keeps no state of
 * its own.
 */
final class MacSecondCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final MACActivity activity;

    private MacSecondCheckedChangeListener(MACActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(MACActivity activity) {
        return new MacSecondCheckedChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MACActivity.updateMacCheck(activity, isChecked);
    }
}
