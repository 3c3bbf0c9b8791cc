package com.alriza.lib;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerToggle extends android.support.v7.a.d {
	final NavigationActivity owner;

	DrawerToggle(NavigationActivity owner, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.owner = owner;
	}

	/**
	 * While the help item is current, this callback leaves the action bar alone.
	 */
	@Override public final void a(final View drawerView) {
		super.a(drawerView);
		if (owner.currentMenuItem.getItemId() != ViewIds.help)
			owner.actionBar.b(StringRes.app_name);
	}

	/**
	 * Always passes owner.title to the action bar, whatever item is selected.
	 */
	@Override public final void b(final View drawerView) {
		super.b(drawerView);
		owner.actionBar.a(owner.title);
	}
}
