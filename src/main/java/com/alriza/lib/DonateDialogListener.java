/*
 * Opens DonateActivity from the stored context when any button of the attached dialog is clicked,
 * without checking which one.
 */
package com.alriza.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class DonateDialogListener implements DialogInterface.OnClickListener {
	final Context context;

	DonateDialogListener(final Context context) {
		this.context = context;
	}

	@Override public final void onClick(final DialogInterface dialog, final int which) {
		context.startActivity(new Intent(context, DonateActivity.class));
	}
}
