/*
 * Clickable span that opens a link in a viewer app and falls back twice when no app can handle it.
 */
package com.alriza.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

final class LinkSpan extends ClickableSpan {
	final Context context;
	final URLSpan[] spans;

	LinkSpan(Context context, URLSpan[] spans) {
		super();
		this.context = context;
		this.spans = spans;
	}

	@Override public final void onClick(final View widget) {
		try {
			// Uses the URL of the second URLSpan passed in, so the array must hold at least two
			// entries.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(spans[1].getURL())));
		}
		catch (final ActivityNotFoundException e) {
			// If no app handles that link, this tries the app's own store page built from the
			// package name. If that also fails, a noBrowserApp toast is shown.
			try {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
			}
			catch (final ActivityNotFoundException e2) {
				Toast.makeText(context, StringRes.noBrowserApp, Toast.LENGTH_LONG).show();
			}
		}
	}
}
