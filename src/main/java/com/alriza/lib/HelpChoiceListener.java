package com.alriza.lib;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;
import android.widget.Toast;

final class HelpChoiceListener implements RadioGroup.OnCheckedChangeListener {
	final NavigationActivity activity;

	HelpChoiceListener(final NavigationActivity activity) {
		this.activity = activity;
	}

	/**
	 * The checked id is the helpUsItems position: 0 opens the fbPage link, 1 the store page, 2
	 * DonateActivity. Any choice stops the dialog for good, as "never" does.
	 */
	@Override public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		activity.getAppPreferences().edit().putInt("helpCounter", -1).commit();
		if (checkedId == 2)
			activity.startActivity(new Intent(activity, DonateActivity.class));
		else if (activity.tryStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkedId == 0 ? activity.getString(StringRes.fbPage)
				: "https://play.google.com/store/apps/details?id=" + activity.getPackageName()))))
			Toast.makeText(activity, StringRes.noBrowserApp, Toast.LENGTH_LONG).show();
	}
}
