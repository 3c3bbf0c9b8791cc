/*
 * Dialog preference that stores a plain integer, chosen on a NumberPicker, directly in shared
 * preferences under its key. The range and two labels come from the numberpicker attributes, with
 * bounds defaulting to 0 and 200.
 */
package com.alriza.wifipowersave;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public class NumberPickerPreference extends DialogPreference {

    private final int maxValue;
    private final int minValue;
    private final CharSequence label1;
    private final CharSequence label2;
    /**
     * Set when the dialog view is bound, and read when the positive button is pressed.
     */
    private NumberPicker picker;

    public NumberPickerPreference(final Context context) {
        this(context, null);
    }

    public NumberPickerPreference(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public NumberPickerPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.numberpicker);
        minValue = a.getInteger(0, 0);
        maxValue = a.getInteger(1, 200);
        label1 = a.getText(2);
        label2 = a.getText(3);
        a.recycle();
        setDialogLayoutResource(R.layout.numberpicker_preference);
    }

    @Override
    protected void onBindDialogView(final View view) {
        super.onBindDialogView(view);

        picker = view.findViewById(R.id.picker);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        // A missing stored value shows as 0.
        picker.setValue(getSharedPreferences().getInt(getKey(), 0));

        ((TextView) view.findViewById(R.id.text1)).setText(label1);
        ((TextView) view.findViewById(R.id.text2)).setText(label2);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only the positive button saves; cancelling or dismissing leaves the stored value
        // unchanged.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                final int value = picker.getValue();
                // commit writes synchronously, and notifyChanged then lets the preference screen
                // refresh this item.
                getEditor().putInt(getKey(), value).commit();
                notifyChanged();
            break;
        }
    }

}
