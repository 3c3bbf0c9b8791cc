/*
 * Preference that stores a time of day as an hour:minute string and edits it in a TimePicker
 * dialog. onSetInitialValue parses the stored or default string into hour and minute.
 * onBindDialogView loads these values into the picker that onCreateDialogView created. A positive
 * close reads the picker back, builds the string, and persists it only if the change listener
 * accepts it.
 */
package com.alriza.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.regex.Pattern;

public class TimePickerPreference extends DialogPreference {
    private final static Pattern separatorPattern = Pattern.compile(":");
    private TimePicker picker;
    private int hour;
    private int minute;

    public TimePickerPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setPositiveButtonText(StringRes.dialogSave);
        this.setNegativeButtonText(StringRes.dialogCancel);
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        // The picker follows the device's 12- or 24-hour setting.
        this.picker.setIs24HourView(DateFormat.is24HourFormat(this.getContext()));
        this.picker.setCurrentHour(this.hour);
        this.picker.setCurrentMinute(this.minute);
    }

    @Override
    protected View onCreateDialogView() {
        this.picker = new TimePicker(this.getContext());
        return this.picker;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            //noinspection deprecation
            this.hour = this.picker.getCurrentHour();
            //noinspection deprecation
            this.minute = this.picker.getCurrentMinute();
            // Minutes are not zero-padded, so 9:05 is stored as "9:5", which onSetInitialValue
            // splits back into 9 and 5.
            String value = this.hour + ":" + this.minute;

            if (this.callChangeListener(value)) {
                this.persistString(value);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        String value;
        if (restorePersistedValue) {
            // With no default, the current hour and minute serve as the fallback; on a fresh
            // instance that is "0:0".
            if (defaultValue == null) {
                value = this.getPersistedString(this.hour + ":" + this.minute);

            } else {
                value = this.getPersistedString(defaultValue.toString());
            }
        } else {
            // When the value is not restored, defaultValue must be non-null.
            value = defaultValue.toString();
        }
        // The value needs a colon with integers on both sides, so "22:30" gives hour 22 and minute
        // 30. A value without a colon or with a non-number throws.
        String[] parts = separatorPattern.split(value);
        this.hour = Integer.parseInt(parts[0]);
        this.minute = Integer.parseInt(parts[1]);
    }
}
