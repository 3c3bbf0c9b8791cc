/*
 * Clickable text span that opens DonateActivity from the stored context when tapped, so a donate
 * link can sit inside styled text.
 */
package com.alriza.lib;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

final class DonateSpan extends ClickableSpan {
	final Context context;

	DonateSpan(final Context context) {
		super();
		this.context = context;
	}

	@Override public final void onClick(final View widget) {
		context.startActivity(new Intent(context, DonateActivity.class));
	}
}
