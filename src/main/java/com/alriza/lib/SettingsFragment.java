/*
 * Preference fragment that binds the in-app billing service in onCreate and unbinds it in
 * onDestroy. BillingServiceConnection fills billingService, and ShowAdsChangeListener reads that
 * field together with context when showAds changes.
 */
package com.alriza.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.android.vending.billing.IInAppBillingService;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class SettingsFragment extends PreferenceFragment {
	Context context;
	IInAppBillingService billingService;
	private final ServiceConnection serviceConnection = new BillingServiceConnection(this);

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		setHasOptionsMenu(true);
		// The intent is limited to the vending package because newer Android versions reject
		// implicit service intents.
		final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		// Without a prefs argument, the main preferences screen is used. Only that screen also
		// gets the account and library preferences and the showAds listener.
		final int prefs = getArguments().getInt("prefs", PrefIds.preferences);
		addPreferencesFromResource(prefs);
		if (prefs == PrefIds.preferences) {
			addPreferencesFromResource(PrefIds.prefs_account);
			addPreferencesFromResource(PrefIds.lib_prefs);
			findPreference("showAds").setOnPreferenceChangeListener(new ShowAdsChangeListener(this));
		}
	}

	/**
	 * Unbinds before the superclass call, to match the bind in onCreate.
	 */
	@Override public final void onDestroy() {
		context.unbindService(serviceConnection);
		super.onDestroy();
	}
}
