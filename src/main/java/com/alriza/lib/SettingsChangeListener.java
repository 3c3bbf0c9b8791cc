/*
 * Keeps or rejects a preference change in SettingsActivity by returning whatever checkPurchased
 * decides for the new value and the activity's billing service.
 */
package com.alriza.lib;

import android.preference.Preference;

final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
	final SettingsActivity activity;

	SettingsChangeListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		return SettingsActivity.checkPurchased(activity, newValue, activity.billingService);
	}
}
