/*
 * Stores the dialog answer in helpCounter: the negative button writes -1 and any other button
 * writes 3. commit writes synchronously, so the value is saved when onClick returns.
 */
package com.alriza.lib;

import android.content.DialogInterface;

final class HelpCounterListener implements DialogInterface.OnClickListener {
	final NavigationActivity activity;

	HelpCounterListener(final NavigationActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final DialogInterface dialog, final int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE)
			activity.getAppPreferences().edit().putInt("helpCounter", -1).commit();
		else
			activity.getAppPreferences().edit().putInt("helpCounter", 3).commit();
	}
}
