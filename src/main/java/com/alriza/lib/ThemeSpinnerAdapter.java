/*
 * Spinner adapter that previews each theme by painting its drop-down row with colours read from
 * the matching entry in styleIds.
 */
package com.alriza.lib;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ThemeSpinnerAdapter extends ArrayAdapter {
	final ThemeActivity activity;
	private final int[] styleIds;
	private final int[] attrIds;

	ThemeSpinnerAdapter(final ThemeActivity activity, final int[] styleIds, final int[] attrIds) {
		super(activity, LayoutIds.simple_spinner_item, activity.themeNames);
		this.activity = activity;
		this.styleIds = styleIds;
		this.attrIds = attrIds;
	}

	/**
	 * The count follows styleIds rather than themeNames, so themeNames must have at least as many
	 * entries.
	 */
	@Override public final int getCount() {
		return styleIds.length;
	}

	@Override public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
		final View result = super.getDropDownView(position, convertView, parent);
		// attrIds must list the text colour attribute first and the background attribute second. A
		// missing attribute yields 0, which is fully transparent.
		final TypedArray styledAttributes = activity.getTheme().obtainStyledAttributes(styleIds[position], attrIds);
		result.setBackgroundColor(styledAttributes.getColor(1, 0));
		((TextView) result).setTextColor(styledAttributes.getColor(0, 0));
		// Recycling must come after both colour reads.
		styledAttributes.recycle();
		return result;
	}
}
