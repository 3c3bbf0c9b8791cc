/*
 * The span reaches its host through the fragment's activity field, which serves both as the
 * dialog's owner and as the context for looking up the licence text.
 */
package com.alriza.lib;

import android.app.AlertDialog;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

final class PlayServicesSpan extends ClickableSpan {
	final InfoFragment fragment;

	PlayServicesSpan(final InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Shows a dialog with no buttons holding the Play services licence notice.
	 */
	@Override public final void onClick(final View widget) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
		// show() is called directly on the builder, which creates and displays the dialog in one
		// step.
		builder.setMessage(GoogleApiAvailability.getInstance().getOpenSourceSoftwareLicenseInfo(fragment.activity)).show();
	}
}
