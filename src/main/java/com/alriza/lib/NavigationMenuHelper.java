package com.alriza.lib;

import android.support.design.internal.NavigationMenuPresenter;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Field;

/**
 * Abstraction for ListView related methods of NavigationView.
 */
public final class NavigationMenuHelper {

    /**
     * Navigation view on the left.
     */
    final NavigationView navigationView;
    /**
     * NavigationView internal presenter.
     */
    NavigationMenuPresenter presenter;
    /**
     * List view of the presenter.
     */
    ListView listView;
    /**
     * Adapter wrapping the presenter's adapter.
     */
    NavigationMenuAdapter adapter;
    /**
     * Header container of the presenter.
     */
    private LinearLayout headerContainer;
    /**
     * Main activity.
     */
    final ThemedActivity activity;

    /**
     * Listener invoked for menu item selection.
     */
    private final MenuItemSelectionListener listener;

    /**
     * Wraps the menu of the given navigation view.
     *
     * @param context  Main activity.
     * @param callback Listener for selected items.
     * @param menuView Navigation view.
     */
    NavigationMenuHelper(ThemedActivity context, MenuItemSelectionListener callback,
                         NavigationView menuView) {
        activity = context;
        listener = callback;
        navigationView = menuView;
        // This listener does not last in NavigationActivity, which sets itself as the listener
        // right after building the helper.
        menuView.setNavigationItemSelectedListener(new NavigationListener(this, callback));

        try {
            // The presenter, list, adapter and header are read through reflection by field names;
            // if any name is missing, the exception is ignored and these fields stay null.
            Field presenterField = NavigationView.class.getDeclaredField("a");
            Field listField = NavigationMenuPresenter.class.getDeclaredField("a");
            Field adapterField = NavigationMenuPresenter.class.getDeclaredField("d");
            Field headerField = NavigationMenuPresenter.class.getDeclaredField("b");
            presenterField.setAccessible(true);
            this.presenter = (NavigationMenuPresenter) presenterField.get(menuView);
            listField.setAccessible(true);
            adapterField.setAccessible(true);
            headerField.setAccessible(true);
            listView = (ListView) listField.get(this.presenter);
            // The presenter's adapter is wrapped and the list is switched to the wrapper, so all
            // rows are rendered through NavigationMenuAdapter.
            adapter = new NavigationMenuAdapter(this, (BaseAdapter) adapterField.get(this.presenter));
            listView.setAdapter(adapter);
            // Single choice mode lets the list track exactly one checked row, which the adapter
            // reads to colour the selected background.
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            headerContainer = (LinearLayout) headerField.get(this.presenter);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    /**
     * Finds the first menu item with the given id.
     *
     * @param id Menu item id
     * @return the menu item, or null if none has the id.
     */
    public final MenuItem findMenuItemById(final int id) {
        // The loop is bounded by the wrapped adapter's count but reads the items list, so both
        // must hold the same rows in the same order.
        for (int i = 0; i < adapter.getCount(); i++) {
            MenuItem item = (MenuItem) adapter.items.get(i);
            if (item != null && item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Marks the given menu item as checked using the underlying {@link #listView}.
     *
     * @param item Menu item to be marked as checked.
     */
    public final void setCheckedItem(MenuItem item) {
        // The position comes from the items list, so separator rows count towards it.
        listView.setItemChecked(adapter.items.indexOf(item), true);
    }
}
