package com.alriza.lib;

import android.app.AlertDialog;
import android.text.style.ClickableSpan;
import android.view.View;

final class PlayServicesSpan extends ClickableSpan {
	final InfoFragment fragment;

	PlayServicesSpan(final InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Shows a dialog with no buttons whose message comes from b.c for the fragment's activity.
	 */
	@Override public final void onClick(final View widget) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
		com.google.android.gms.common.b.a();
		builder.setMessage(com.google.android.gms.common.b.c(fragment.activity)).show();
	}
}
