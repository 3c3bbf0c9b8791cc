package android.support.design.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the design library's navigation menu presenter: list, header container, rows. */
public final class NavigationMenuPresenter {
    /** List of rows. */
    public final ListView a;
    /** Header container. */
    public final LinearLayout b;
    /** Row adapter; null rows are separators. */
    public final BaseAdapter d;
    private final Context context;
    private final List<MenuItem> rows = new ArrayList<>();
    private Menu menu;

    public NavigationMenuPresenter(Context context) {
        this.context = context;
        a = new ListView(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        d = new Rows();
        a.setAdapter(d);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        d.notifyDataSetChanged();
    }

    public ColorStateList getItemTintList() {
        // Always reads the theme's textColorSecondary; the library's presenter instead returns the
        // icon tint list set on it.
        return themeColor(android.R.attr.textColorSecondary);
    }

    public ColorStateList getItemTextColor() {
        return themeColor(android.R.attr.textColorPrimary);
    }

    private ColorStateList themeColor(int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        ColorStateList color = array.getColorStateList(0);
        array.recycle();
        return color;
    }

    /** Same order as the drawer's collectItems: separator before each group but the first. */
    private void collect(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu() && i != 0) rows.add(null);
            rows.add(item);
            if (item.hasSubMenu()) collect(item.getSubMenu());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private final class Rows extends BaseAdapter {
        @Override
        public void notifyDataSetChanged() {
            rows.clear();
            if (menu != null) collect(menu);
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** 0 item, 1 item with a submenu, 2 separator. */
        @Override
        public int getItemViewType(int position) {
            MenuItem item = rows.get(position);
            return item == null ? 2 : item.hasSubMenu() ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem item = rows.get(position);
            if (item == null) {
                View line = convertView != null ? convertView : new View(context);
                line.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp(1)));
                line.setBackgroundColor(Color.LTGRAY);
                return line;
            }
            TextView text = convertView != null ? (TextView) convertView : new TextView(context);
            text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp(48)));
            text.setGravity(Gravity.CENTER_VERTICAL);
            // Only the title is shown. The library's rows also show the item's icon and checked
            // state.
            text.setText(item.getTitle());
            return text;
        }
    }
}
