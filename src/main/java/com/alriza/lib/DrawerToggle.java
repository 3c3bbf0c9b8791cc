/*
 * Drawer toggle that also swaps the action bar title. While the drawer is open, the bar shows
 * app_name unless the current menu item is help, in which case the title is left alone. On close,
 * the bar returns to the owner's title field.
 */
package com.alriza.lib;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

final class DrawerToggle extends ActionBarDrawerToggle {
	final NavigationActivity owner;

	DrawerToggle(NavigationActivity owner, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.owner = owner;
	}

	@Override public final void onDrawerOpened(final View drawerView) {
		super.onDrawerOpened(drawerView);
		if (owner.currentMenuItem.getItemId() != ViewIds.help)
			owner.actionBar.setTitle(StringRes.app_name);
	}

	@Override public final void onDrawerClosed(final View drawerView) {
		super.onDrawerClosed(drawerView);
		owner.actionBar.setTitle(owner.title);
	}
}
