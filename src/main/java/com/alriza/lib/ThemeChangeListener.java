/*
 * Marks data for backup on every shared preference change, then recreates or restarts the activity
 * when the appearance changes.
 */
package com.alriza.lib;

import android.content.SharedPreferences;
import android.os.Build;

final class ThemeChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ThemedActivity activity;

	ThemeChangeListener(final ThemedActivity activity) {
		this.activity = activity;
	}

	@Override public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		activity.backupManager.dataChanged();
		// A lang write counts only if the stored value, defaulting to auto, differs from
		// activity.language. Writes to theme or the two style keys always count.
		if (("lang".equals(key) && !sharedPreferences.getString("lang", "auto").equals(activity.language)) || "theme".equals(key) || "primaryStyle".equals(key) || "accentStyle".equals(key))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				activity.recreate();
			else
				// Activity.recreate() is not available below API 11
				activity.restart();
	}
}
