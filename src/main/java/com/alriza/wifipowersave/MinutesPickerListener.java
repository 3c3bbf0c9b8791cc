/*
 * Dialog click handler that converts the picker's minute count into milliseconds and stores the
 * result as the preference's string value.
 */
package com.alriza.wifipowersave;

import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * Sets the preference value to the number input.
 */
final class MinutesPickerListener implements DialogInterface.OnClickListener {
    final CustomListPreference preference;
    final NumberPicker picker;

    MinutesPickerListener(CustomListPreference preference, NumberPicker picker) {
        this.preference = preference;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Minutes times 60000 gives milliseconds, so 2 becomes "120000". The button index is
        // ignored.
        preference.setValue(String.valueOf(picker.getValue() * 60000));
    }
}
