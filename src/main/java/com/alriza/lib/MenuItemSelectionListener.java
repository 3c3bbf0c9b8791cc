package com.alriza.lib;

import android.view.MenuItem;

/**
 * Listener invoked for selected navigation menu items.
 */
public interface MenuItemSelectionListener {
    /**
     * @param item Selected item.
     */
    boolean onNavigationItemSelected(MenuItem item);
}
