/*
 * On any button of its dialog, sets showPlayRequest to false in the default shared preferences, so
 * later reads of that flag see it turned off.
 */
package com.alriza.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

final class PlayRequestDismissListener implements DialogInterface.OnClickListener {
	final Context context;

	PlayRequestDismissListener(final Context context) {
		this.context = context;
	}

	@Override public final void onClick(final DialogInterface dialog, final int which) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showPlayRequest", false).apply();
	}
}
