/*
 * Click handler for the theme screen's buttons: button2 saves the spinner choices first, and every
 * button closes the screen.
 */
package com.alriza.lib;

import android.content.SharedPreferences;
import android.view.View;

final class ThemeSaveListener implements View.OnClickListener {
	final ThemeActivity activity;
	final SharedPreferences preferences;

	ThemeSaveListener(final ThemeActivity activity, final SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override public final void onClick(final View v) {
		// Base spinner position 1 maps to dark and any other position to light. The two colour
		// spinners store their positions directly as primaryStyle and accentStyle.
		if (v.getId() == ViewIds.button2)
			preferences.edit().putString("theme", activity.baseThemeSpinner.getSelectedItemPosition() == 1 ? "dark" : "light")
					.putInt("primaryStyle", activity.primaryColorSpinner.getSelectedItemPosition())
					.putInt("accentStyle", activity.accentColorSpinner.getSelectedItemPosition()).apply();
		// Runs for every button, after the save when there is one.
		activity.finish();
	}
}
