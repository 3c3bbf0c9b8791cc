/*
 * Walks MainActivity's help and info screens after setup. It covers navigation by drawer item, by
 * drawer list click and by the help action, and checks that recreation and back restore the right
 * page and title. It also checks the info page's links and buttons, and their fallbacks when
 * nothing resolves. The helpers idle the main looper so fragment transactions have committed
 * before views are read. started() pops the next intent the app started.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alriza.lib.DonateActivity;
import com.alriza.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class HelpInfoTest {
    private static MainActivity open(final MainActivity activity, final int id) {
        // Feeds the menu item straight to the navigation handler, bypassing the drawer views. The
        // idle lets the posted fragment change apply.
        activity.onNavigationItemSelected(activity.navigationHelper.findMenuItemById(id));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(final MainActivity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the n-th link of a text view. */
    private static void clickLink(final MainActivity activity, final int id, final int n) {
        final TextView view = activity.findViewById(id);
        final Spanned text = (Spanned) view.getText();
        final ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no order tied to position, so the spans are sorted by start and n counts
        // links in reading order.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        spans[n].onClick(view);
    }

    private static Intent started() {
        return shadowOf(TestDevice.app()).getNextStartedActivity();
    }

    @Test
    public void helpPagesOpenFromTheDrawerAndTheHelpActionAndBackReturns() {
        // The activity starts already past the setup flow, so the drawer screens are reachable.
        final ActivityController<MainActivity> controller = TestDevice.launchPastSetup();
        MainActivity activity = open(controller.get(), ViewIds.help);
        assertTrue(text(activity, ViewIds.helpText).contains("The app switches Wi-Fi off"));
        assertTrue(text(activity, ViewIds.helpText).contains("Do you like WiFi Power Save?"));
        // rows: WiFi, Networks, Settings, separator, Help and its pages WiFi and Networks, Info
        final ViewGroup drawer = activity.findViewById(ViewIds.left_drawer);
        ((ListView) ((ViewGroup) drawer.getChildAt(0)).getChildAt(1)).performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Help - Networks", activity.getActionBar().getTitle().toString());
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));
        // a help page has no help action: the lookup through its group header finds no page
        assertThrows(IndexOutOfBoundsException.class, () -> shadowOf(controller.get()).clickMenuItem(ViewIds.action_help));

        // After recreation the restored state still shows the Networks help page.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));

        // On the Networks screen the help action opens that screen's help page, and back pops to
        // the list and restores its title.
        shadowOf(open(activity, R.id.networks)).clickMenuItem(ViewIds.action_help);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, ViewIds.helpText).contains("The Networks screen lists"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof NetworkListFragment);
        assertEquals("Networks", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void infoShowsVersionLinksMailDonateAndNotices() {
        final MainActivity activity = open(TestDevice.launchPastSetup().get(), ViewIds.info);
        assertEquals("WiFi Power Save 1.0", text(activity, ViewIds.app_name));
        assertEquals(View.GONE, activity.findViewById(ViewIds.translatorView).getVisibility());
        // Cleared so that each started() call returns the intent of the click just made.
        shadowOf(TestDevice.app()).clearNextStartedActivities();
        clickLink(activity, ViewIds.helpUs, 1);
        // With default resolution every intent starts, so the first store link, a market: URI, is
        // taken as is.
        assertEquals("market://details?id=com.alriza.wifipowersave", started().getDataString());
        clickLink(activity, ViewIds.helpUs, 2);
        assertEquals(DonateActivity.class.getName(), started().getComponent().getClassName());
        activity.findViewById(ViewIds.donateButton).performClick();
        assertEquals(DonateActivity.class.getName(), started().getComponent().getClassName());
        activity.findViewById(ViewIds.contactUs).performClick();
        final Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // The notices dialog must list the Google Play services notices.
        clickLink(activity, ViewIds.legalNotices, 0);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Google Play services"));
    }

    @Test
    public void storeLinkAndMailFallBackThenToast() {
        final MainActivity activity = open(TestDevice.launchPastSetup().get(), ViewIds.info);
        // From here startActivity throws when no activity resolves. Both the market link and
        // mailto then fail, along with their fallbacks, so each ends in a toast and nothing
        // starts.
        shadowOf(TestDevice.app()).checkActivities(true);
        shadowOf(TestDevice.app()).clearNextStartedActivities();
        clickLink(activity, ViewIds.helpUs, 1);
        activity.findViewById(ViewIds.contactUs).performClick();
        assertNull(started());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No mail app found.", ShadowToast.getTextOfLatestToast());

        // An app that handles https VIEW and text/plain SEND makes the fallbacks resolve. The
        // store link opens the https page, and contact falls back to ACTION_SEND.
        final ComponentName app = new ComponentName("other.app", "other.app.Main");
        final IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        final IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        final ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(app);
        for (IntentFilter filter : new IntentFilter[] {web, send}) {
            // Implicit startActivity resolves only to filters with CATEGORY_DEFAULT.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(app, filter);
        }
        clickLink(activity, ViewIds.helpUs, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.alriza.wifipowersave", started().getDataString());
        activity.findViewById(ViewIds.contactUs).performClick();
        assertEquals(Intent.ACTION_SEND, started().getAction());
    }
}
