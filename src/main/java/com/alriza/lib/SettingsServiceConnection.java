/*
 * Keeps SettingsActivity's billingService field in step with the binding: it wraps the binder on
 * connect and clears the field on disconnect. SettingsChangeListener reads this field.
 */
package com.alriza.lib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class SettingsServiceConnection implements ServiceConnection {
	final SettingsActivity activity;

	SettingsServiceConnection(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public final void onServiceConnected(final ComponentName name, final IBinder service) {
		activity.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override public final void onServiceDisconnected(final ComponentName name) {
		activity.billingService = null;
	}
}
