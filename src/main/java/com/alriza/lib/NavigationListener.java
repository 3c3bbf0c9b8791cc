/*
 * Forwards each NavigationView selection to a MenuItemSelectionListener and returns its boolean
 * result, which the view uses to decide whether to show the item as selected.
 */
package com.alriza.lib;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
	final NavigationMenuHelper owner;
	final MenuItemSelectionListener listener;

	NavigationListener(final NavigationMenuHelper navigationMenuHelper, final MenuItemSelectionListener listener) {
		owner = navigationMenuHelper;
		this.listener = listener;
	}

	@Override public final boolean onNavigationItemSelected(final MenuItem menuItem) {
		return listener.onNavigationItemSelected(menuItem);
	}
}
