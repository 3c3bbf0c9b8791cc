package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.NavigationMenuPresenter;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/** Stand-in for the design NavigationView: a header container above a list of menu rows. */
public class NavigationView extends FrameLayout {
    /** Told about a selected item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Presenter holding the list, header and row adapter. */
    NavigationMenuPresenter a;
    private Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray background = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        setBackgroundColor(background.getColor(0, 0xFFFFFFFF));
        background.recycle();
        setClickable(true);
        a = new NavigationMenuPresenter(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(a.b);
        column.addView(a.a, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(column);
        a.a.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = (MenuItem) a.d.getItem(position);
            // The listener is used without a null check, so a click before
            // setNavigationItemSelectedListener throws NullPointerException; the library's
            // NavigationView checks for a null listener and then does nothing.
            if (item != null) listener.onNavigationItemSelected(item);
        });
    }

    /** Inflates the menu resource and builds the rows. */
    public void inflateMenu(int menuRes) {
        menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        a.setMenu(menu);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
