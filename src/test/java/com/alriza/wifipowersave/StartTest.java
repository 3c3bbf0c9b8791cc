/*
 * A plain launch of MainActivity, with only the services bound, opens the Wi-Fi fragment, labels
 * the drawer menu, sizes the drawer to its rows and starts WiFiService.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alriza.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityOpensTheWifiScreenWithTheDrawerAndStartsTheService() {
        TestDevice.bindServices();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getCurrentFragment() instanceof WiFiFragment);
        // Ids and expected titles are paired by index.
        final int[] ids = {R.id.wifi, R.id.networks, ViewIds.settings, ViewIds.help, ViewIds.info};
        final String[] titles = {"WiFi", "Networks", "Settings", "Help", "Info"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(titles[i], activity.navigationHelper.findMenuItemById(ids[i]).getTitle().toString());
        }
        // the drawer is as wide as its widest row
        final View drawer = activity.findViewById(ViewIds.left_drawer);
        // Inside the drawer, the rows list is the second child of its first child.
        final ListView rows = (ListView) ((ViewGroup) ((ViewGroup) drawer).getChildAt(0)).getChildAt(1);
        int widest = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            final View row = rows.getAdapter().getView(i, null, rows);
            // A MeasureSpec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // width.
            row.measure(0, 0);
            widest = Math.max(widest, row.getMeasuredWidth());
        }
        assertEquals(widest, drawer.getLayoutParams().width);
        // The start request for WiFiService is recorded by the shadow application.
        final Intent started = shadowOf(TestDevice.app()).getNextStartedService();
        assertEquals(WiFiService.class.getName(), started.getComponent().getClassName());
    }
}
