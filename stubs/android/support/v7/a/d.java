package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for the appcompat drawer toggle: the home button opens and closes the drawer. */
public class d implements DrawerLayout.DrawerListener {
    private final DrawerLayout layout;

    public d(Activity activity, DrawerLayout layout, int openDesc, int closeDesc) {
        this.layout = layout;
    }

    /** Drawer opened. */
    @Override
    public void a(View drawer) {
    }

    /** Drawer closed. */
    @Override
    public void b(View drawer) {
    }

    /** Sync state; nothing to sync. */
    public void a() {
    }

    /** Configuration changed; nothing to update. */
    public void b() {
    }

    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        View drawer = layout.getChildAt(1);
        if (DrawerLayout.g(drawer)) layout.f(drawer);
        else layout.e(drawer);
        return true;
    }
}
