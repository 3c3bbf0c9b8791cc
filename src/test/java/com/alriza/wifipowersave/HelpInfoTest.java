package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alriza.lib.DonateActivity;
import com.alriza.lib.HelpFragment;
import com.alriza.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class HelpInfoTest {
    private static void open(final MainActivity activity, final MenuItem item) {
        activity.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(final MainActivity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The links of a text view in reading order. */
    private static ClickableSpan[] links(final TextView view) {
        final Spanned text = (Spanned) view.getText();
        final ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    private static Intent started(final MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void helpPagesOpenFromTheDrawerAndTheHelpActionAndBackReturns() {
        final ActivityController<MainActivity> controller = TestDevice.launchPastSetup();
        MainActivity activity = controller.get();
        final MenuItem help = activity.navigationHelper.findMenuItemById(ViewIds.help);
        assertEquals("WiFi", help.getSubMenu().getItem(0).getTitle().toString());
        open(activity, help);
        assertTrue(activity.getCurrentFragment() instanceof HelpFragment);
        assertTrue(text(activity, ViewIds.helpText).contains("The app switches Wi-Fi off"));
        assertTrue(text(activity, ViewIds.helpText).contains("Do you like WiFi Power Save?"));
        // drawer rows: WiFi, Networks, Settings, separator, Help, its WiFi and Networks pages, Info
        final ViewGroup drawer = activity.findViewById(ViewIds.left_drawer);
        ((ListView) ((ViewGroup) drawer.getChildAt(0)).getChildAt(1)).performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Help - Networks", activity.getActionBar().getTitle().toString());
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));
        // a help page has no help action: the lookup through its group header finds no page
        assertThrows(IndexOutOfBoundsException.class, () -> shadowOf(controller.get()).clickMenuItem(ViewIds.action_help));

        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));

        open(activity, activity.navigationHelper.findMenuItemById(R.id.networks));
        shadowOf(activity).clickMenuItem(ViewIds.action_help);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof NetworkListFragment);
        assertEquals("Networks", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void infoShowsVersionLinksMailDonateAndNotices() {
        final MainActivity activity = TestDevice.launchPastSetup().get();
        open(activity, activity.navigationHelper.findMenuItemById(ViewIds.info));
        assertEquals("WiFi Power Save 1.0", text(activity, ViewIds.app_name));
        assertEquals(View.GONE, activity.findViewById(ViewIds.translatorView).getVisibility());
        final TextView helpUs = activity.findViewById(ViewIds.helpUs);
        final ClickableSpan[] links = links(helpUs);
        shadowOf(activity).clearNextStartedActivities();

        links[1].onClick(helpUs);
        assertEquals("market://details?id=com.alriza.wifipowersave", started(activity).getDataString());
        links[2].onClick(helpUs);
        assertEquals(DonateActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(ViewIds.donateButton).performClick();
        assertEquals(DonateActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(ViewIds.contactUs).performClick();
        assertEquals(Intent.ACTION_SENDTO, started(activity).getAction());

        final TextView notices = activity.findViewById(ViewIds.legalNotices);
        links(notices)[0].onClick(notices);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Google Play services"));
    }

    @Test
    public void storeLinkAndMailFallBackThenToast() {
        final MainActivity activity = TestDevice.launchPastSetup().get();
        open(activity, activity.navigationHelper.findMenuItemById(ViewIds.info));
        final TextView helpUs = activity.findViewById(ViewIds.helpUs);
        shadowOf(TestDevice.app()).checkActivities(true);
        shadowOf(activity).clearNextStartedActivities();

        links(helpUs)[1].onClick(helpUs);
        activity.findViewById(ViewIds.contactUs).performClick();
        assertEquals(null, started(activity));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No mail app found.", ShadowToast.getTextOfLatestToast());

        final ComponentName app = new ComponentName("other.app", "other.app.Main");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        final IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, send);
        links(helpUs)[1].onClick(helpUs);
        assertEquals("https://play.google.com/store/apps/details?id=com.alriza.wifipowersave", started(activity).getDataString());
        activity.findViewById(ViewIds.contactUs).performClick();
        assertEquals(Intent.ACTION_SEND, started(activity).getAction());
    }
}
