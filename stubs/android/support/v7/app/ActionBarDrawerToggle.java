/*
 * Toggles child 1 as the drawer on the home item; appcompat instead toggles the start-gravity
 * drawer.
 */
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for the appcompat drawer toggle: the home button opens and closes the drawer. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout layout;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout layout, int openDesc, int closeDesc) {
        this.layout = layout;
    }

    @Override
    public void onDrawerOpened(View drawer) {
    }

    @Override
    public void onDrawerClosed(View drawer) {
    }

    /** Nothing to sync. */
    public void syncState() {
    }

    /** Nothing to update. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        View drawer = layout.getChildAt(1);
        if (layout.isDrawerOpen(drawer)) layout.closeDrawer(drawer);
        else layout.openDrawer(drawer);
        return true;
    }
}
