package com.alriza.lib;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for rendering drawer contents. It wraps the default provider but adds extra features.
 * It is meant for cooperative work with NavigationView.
 */
final class NavigationMenuAdapter extends BaseAdapter {
    /**
     * Adapter which contains default rendering items.
     */
    private final BaseAdapter wrappedAdapter;
    /**
     * Menu items of the wrapped NavigationView; null entries are separators.
     */
    final List items;
    /**
     * Ids of menu items which use their own view types.
     */
    private final ArrayList specialItemIds = new ArrayList<>(1);

    /**
     * The color of the row when it is checked.
     */
    private final int selectedColor;
    /**
     * Primary color of the theme.
     */
    private final int primaryColor;

    /**
     * Indentation from the border of ListView to the rows (including sub menu items).
     */
    private final int itemPaddingLeft;
    /**
     * Top and bottom padding of checkable items.
     */
    private final int iconTextSpacing;
    /**
     * Size of the icon of a menu item.
     */
    private final int iconSize;
    /**
     * Amount of padding for icon.
     */
    private final int iconPadding;
    /**
     * Owning helper.
     */
    final NavigationMenuHelper helper;

    NavigationMenuAdapter(NavigationMenuHelper parent, BaseAdapter wrapped) {
        helper = parent;
        wrappedAdapter = wrapped;
        Menu menu = helper.navigationView.getMenu();
        items = new ArrayList<>(menu.size());
        collectItems(menu, false);

        iconSize = helper.activity.getResources().getDimensionPixelSize(DimenIds.design_navigation_icon_size);
        iconPadding = helper.activity.getResources().getDimensionPixelSize(DimenIds.design_navigation_icon_padding);
        // 5 dp converted to pixels and truncated; for example, density 1.5 gives 7 px.
        iconTextSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, helper.activity.getResources().getDisplayMetrics());

        TypedValue outValue = new TypedValue();
        helper.activity.getTheme().resolveAttribute(AttrResources.listPreferredItemPaddingLeft, outValue, true);
        itemPaddingLeft = (int) outValue.getDimension(helper.activity.getResources().getDisplayMetrics());

        outValue = new TypedValue();
        helper.activity.getTheme().resolveAttribute(AttrResources.colorPrimary, outValue, true);
        primaryColor = outValue.data;

        // outValue is reused; a dark theme takes colorPrimaryDark for the checked row, and other
        // themes take drawerColorSelected.
        helper.activity.getTheme().resolveAttribute(helper.activity.darkTheme ? AttrResources.colorPrimaryDark : AttrResources.drawerColorSelected, outValue, true);
        selectedColor = outValue.data;
    }

    private void collectItems(Menu menu, boolean isSubMenu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Top-level items become non-checkable and submenu items checkable; getView relies on
            // this to tell sub-items from headers.
            item.setCheckable(isSubMenu);
            if (item.hasSubMenu()) {
                // null marks a separator before every group header but the first
                if (i != 0) items.add(null);
            }
            items.add(item);
            if (item.hasSubMenu()) {
                collectItems(item.getSubMenu(), true);
            }
        }
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    /**
     * Returns the view type of the item at the given position.
     *
     * @param position Menu item position.
     */
    @Override
    public int getItemViewType(int position) {
        MenuItem item = (MenuItem) items.get(position);
        // Separator rows keep the wrapped adapter's view type.
        if (item == null) {
            return wrappedAdapter.getItemViewType(position);
        }

        // only items without a view type of their own use the wrapped adapter's type
        int index = specialItemIds.indexOf(item.getItemId());
        // Special view types are numbered after the wrapped ones. With 3 wrapped types, the first
        // special id gets type 3.
        return index == -1 ? wrappedAdapter.getItemViewType(position)
                : index + wrappedAdapter.getViewTypeCount();
    }

    /**
     * Overrides padding, text colour, icon tint and background of the wrapped adapter's views.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MenuItem item = (MenuItem) items.get(position);
        // Styling depends on the wrapped adapter's type, not on getItemViewType. Type 1 views get
        // text colour and a tinted icon, and type 0 views get padding and size based on
        // checkability.
        int viewType = wrappedAdapter.getItemViewType(position);
        View view;
        if (item != null && specialItemIds.contains(item.getItemId())) {
            view = null;
        } else {
            view = wrappedAdapter.getView(position, convertView, parent);
            if (item == null) {
                return view;
            }
            if (viewType == 1) {
                final TextView itemView = (TextView) view;
                itemView.setTextColor(helper.presenter.getItemTextColor());
                Drawable icon = item.getIcon();
                if (icon != null) {
                    Drawable drawable = DrawableCompat.wrap(icon);
                    DrawableCompat.setTintList(drawable, helper.presenter.getItemTintList());
                    // Compound drawables need explicit bounds, so the icon is forced to an
                    // iconSize square.
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    TextViewCompat.setCompoundDrawablesRelative(itemView, drawable, null, null, null);
                    itemView.setCompoundDrawablePadding(iconPadding);
                }
            } else if (viewType == 0) {
                final TextView itemView = (TextView) view;
                if (item.isCheckable()) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // The height wraps so the extra top and bottom spacing is not clipped.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(params);
                    ViewCompat.setPaddingRelative(view, itemPaddingLeft, iconTextSpacing,
                            ViewCompat.getPaddingEnd(view), iconTextSpacing);
                    // The size is in sp. Sub-items use 18 and headers use 20.
                    itemView.setTextSize(18);
                    itemView.setTypeface(Typeface.DEFAULT);
                    itemView.setTextColor(helper.presenter.getItemTextColor().getDefaultColor());
                } else {
                    ViewCompat.setPaddingRelative(view, itemPaddingLeft, view.getPaddingTop(),
                            ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
                    itemView.setTextSize(20);
                }
            }
        }
        // The background is set on every call because convertView may be recycled from another
        // row; only the list's checked position gets selectedColor.
        view.setBackgroundColor(position == helper.listView.getCheckedItemPosition() ? selectedColor : Color.TRANSPARENT);
        return view;
    }

    /**
     * Default view types plus one per special item.
     */
    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount() + specialItemIds.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Separator rows (null entries) cannot be clicked.
        return items.get(position) != null;
    }

    @Override
    public void notifyDataSetChanged() {
        Menu menu = helper.navigationView.getMenu();
        // Items are rebuilt before the wrapped adapter is notified, so the getView calls below see
        // the current menu.
        items.clear();
        collectItems(menu, false);
        wrappedAdapter.notifyDataSetChanged();
        super.notifyDataSetChanged();

        // Dynamically set the drawer width to the widest row.
        ViewGroup.LayoutParams params = helper.navigationView.getLayoutParams();
        ViewGroup parent = new FrameLayout(helper.activity);
        int width = 0;
        for (int i = 0; i < getCount(); i++) {
            View item = getView(i, null, parent);
            // A spec of 0 means UNSPECIFIED in both directions, so each row reports its natural
            // width.
            item.measure(0, 0);
            // The measured width already holds the row's left padding and its icon.
            int childWidth = item.getMeasuredWidth();

            if (childWidth > width) width = childWidth;
        }
        // The drawer width becomes the widest row in pixels; with no rows it would be 0.
        params.width = width;
        helper.navigationView.setLayoutParams(params);
    }
}
