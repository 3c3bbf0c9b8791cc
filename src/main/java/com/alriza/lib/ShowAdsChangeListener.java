/*
 * Decides whether a showAds change is kept by passing the new value, the fragment's context and
 * its billing service to SettingsActivity.checkPurchased.
 */
package com.alriza.lib;

import android.preference.Preference;

final class ShowAdsChangeListener implements Preference.OnPreferenceChangeListener {
	final SettingsFragment fragment;

	ShowAdsChangeListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		return SettingsActivity.checkPurchased(fragment.context, newValue, fragment.billingService);
	}
}
