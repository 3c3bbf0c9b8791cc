/*
 * Starts an in-app purchase for whichever donate button was tapped, using a random developer
 * payload and the billing API version 3 buy intent.
 */
package com.alriza.lib;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import java.math.BigInteger;

final class DonateClickListener implements View.OnClickListener {
	final DonateActivity activity;

	DonateClickListener(final DonateActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final View v) {
		// The first two buttons map to no_ads and good_person, and any other view maps to
		// our_love.
		final String product = v.equals(activity.firstButton) ? "no_ads" : (v.equals(activity.secondButton) ? "good_person" : "our_love");
		try {
			// 100 random bits written in base 32 give a payload of at most 20 characters.
			final String developerPayload = new BigInteger(100, activity.random).toString(32);
			final PendingIntent pendingIntent = activity.billingService.getBuyIntent(3, activity.getPackageName(), product, "inapp", developerPayload).getParcelable("BUY_INTENT");
			// A null buy intent is treated as an item the user already owns, so alreadyDonated is
			// shown instead.
			if (pendingIntent == null)
				Toast.makeText(activity, StringRes.alreadyDonated, Toast.LENGTH_LONG).show();
			else
				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
		}
		catch (final RemoteException | IntentSender.SendIntentException e) {
			// A failed remote call and a failed intent send both end in this toast.
			Toast.makeText(activity, StringRes.connectionError, Toast.LENGTH_LONG).show();
		}
	}
}
