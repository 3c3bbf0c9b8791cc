package com.alriza.lib;

import android.app.AlertDialog;
import android.text.style.ClickableSpan;
import android.view.View;

final class PlayServicesSpan extends ClickableSpan {
	final InfoFragment activity;

	PlayServicesSpan(final InfoFragment activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Shows a dialog with no buttons whose message comes from b.c for the fragment's activity.
	 */
	@Override public final void onClick(final View widget) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
		com.google.android.gms.common.b.a();
		builder.setMessage(com.google.android.gms.common.b.c(activity.activity)).show();
	}
}
