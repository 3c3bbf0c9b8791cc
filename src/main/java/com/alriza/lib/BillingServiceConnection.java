/*
 * Keeps a settings fragment's billingService field in step with the billing binding. On connect it
 * wraps the binder as an IInAppBillingService, and on disconnect it clears the field to null.
 */
package com.alriza.lib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class BillingServiceConnection implements ServiceConnection {
	final SettingsFragment fragment;

	BillingServiceConnection(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onServiceConnected(final ComponentName name, final IBinder service) {
		fragment.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override public final void onServiceDisconnected(final ComponentName name) {
		fragment.billingService = null;
	}
}
