/*
 * Connects DonateActivity to the billing service. On connect it stores the service interface on
 * the activity, then starts LoadProductsTask, which reads that field to fetch prices. On
 * disconnect it clears the field.
 */
package com.alriza.lib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class DonateServiceConnection implements ServiceConnection {
	final DonateActivity activity;

	DonateServiceConnection(final DonateActivity activity) {
		this.activity = activity;
	}

	@Override public final void onServiceConnected(final ComponentName name, final IBinder service) {
		activity.billingService = IInAppBillingService.Stub.asInterface(service);
		new LoadProductsTask(this).execute();
	}

	@Override public final void onServiceDisconnected(final ComponentName name) {
		activity.billingService = null;
	}
}
