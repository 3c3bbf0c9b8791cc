/*
 * Finishes the owning navigation activity when the dialog this is attached to is cancelled, for
 * example with the back key.
 */
package com.alriza.lib;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	final NavigationActivity activity;

	CancelListener(final NavigationActivity activity) {
		this.activity = activity;
	}

	@Override public final void onCancel(final DialogInterface dialog) {
		activity.finish();
	}
}
