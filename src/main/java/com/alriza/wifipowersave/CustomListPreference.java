/*
 * Extends a list preference so that an entry whose value is "-1" opens a number-picker dialog
 * instead of being stored. Any stored value that matches no entry is shown as that custom entry.
 * The picker's range and two labels come from the same numberpicker attributes that
 * NumberPickerPreference reads. The picker works in minutes while stored values are milliseconds,
 * and saving the picked value is left to MinutesPickerListener.
 */
package com.alriza.wifipowersave;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public class CustomListPreference extends ListPreference {

    private CharSequence label2;
    private CharSequence label1;
    private int maxValue;
    private int minValue;
    /**
     * Used to inflate the picker layout and build the dialog in setValue; every constructor
     * reaches readAttributes, which sets it.
     */
    private Context context;

    public CustomListPreference(final Context context) {
        this(context, null);
    }

    public CustomListPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Reads attribute indexes 0 to 3 of Styleables.numberpicker as minimum, maximum and the two
     * labels. Missing bounds default to 0 and 200, and missing labels stay null.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.numberpicker);
        minValue = a.getInteger(0, 0);
        maxValue = a.getInteger(1, 200);
        label1 = a.getText(2);
        label2 = a.getText(3);
        a.recycle();
    }

    @Override
    public int findIndexOfValue(final String value) {
        int index = super.findIndexOfValue(value);

        // values not in the list belong to the custom entry
        if (index == -1) {
            index = super.findIndexOfValue("-1");
        }

        return index;
    }

    @Override
    public void setValue(final String value) {
        // Throws NumberFormatException for any value that is not a plain integer, so every entry
        // value and stored value must be an integer.
        final int intValue = Integer.parseInt(value);

        // "-1" asks for a custom value, picked in minutes and stored in milliseconds
        if (intValue != -1) {
            super.setValue(value);
        } else {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.numberpicker_preference, null);

            final NumberPicker picker = view.findViewById(R.id.picker);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            // Shows the stored milliseconds as whole minutes, truncating: 300000 becomes 5, and
            // 90000 becomes 1.
            picker.setValue(Integer.parseInt(getValue()) / 60000);

            ((TextView) view.findViewById(R.id.text1)).setText(label1);
            ((TextView) view.findViewById(R.id.text2)).setText(label2);

            new AlertDialog.Builder(context)
                    .setPositiveButton(R.string.dialogSave, new MinutesPickerListener(this, picker))
                    .setNegativeButton(R.string.dialogCancel, null)
                    .setView(view)
                    .setTitle(getTitle())
                    .show();
        }
    }

}
