/*
 * On any dialog button, stores cookiesAgreed as true and then calls setupAds. Because apply
 * updates the in-memory preferences at once, the flag is already set by then.
 */
package com.alriza.lib;

import android.content.DialogInterface;

final class CookieConsentListener implements DialogInterface.OnClickListener {
	final NavigationActivity activity;

	CookieConsentListener(final NavigationActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final DialogInterface dialog, final int which) {
		activity.getAppPreferences().edit().putBoolean("cookiesAgreed", true).apply();
		activity.setupAds();
	}
}
