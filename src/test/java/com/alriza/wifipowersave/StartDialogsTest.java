/*
 * Robolectric tests of the dialogs MainActivity raises at launch: the cookie consent that unlocks
 * the ad banner, the Play services prompt, and the help-us dialog driven by the "helpCounter"
 * preference. Each test first writes preferences with commit, then launches through
 * TestDevice.launchPastSetup, then clicks dialog buttons and idles the main looper before checking
 * preferences and started intents.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alriza.lib.DonateActivity;
import com.alriza.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestDevice.app());
    }

    /**
     * The cast is needed because only AlertDialog exposes getButton; idling the main looper runs
     * whatever the click posted, so callers can read preferences right after.
     */
    private static void click(final Dialog dialog, final int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches with the help-us counter at 5 and returns its dialog. */
    private static Dialog helpUs() {
        // A launch that starts with the counter at 5 shows the help-us dialog, while the third
        // test shows that a launch from 4 only raises it to 5.
        prefs().edit().putInt("helpCounter", 5).commit();
        TestDevice.launchPastSetup();
        // In the help-us test consent and the Play prompt are already switched off, so the latest
        // dialog is the help-us one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cookieConsentShowsTheAdAndPlayServicesPromptStopsOnNever() {
        final MainActivity activity = TestDevice.launchPastSetup().get();
        final List<Dialog> shown = ShadowDialog.getShownDialogs();
        // cookie consent, then the Play services prompt of onCreate and of onResume
        assertEquals(3, shown.size());
        final ViewGroup adFrame = activity.findViewById(ViewIds.layout);
        // Before consent the ad frame stays empty.
        assertEquals(0, adFrame.getChildCount());

        // Accepting stores "cookiesAgreed" and puts an AdView into the frame.
        click(shown.get(0), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("cookiesAgreed", false));
        final View ad = adFrame.getChildAt(0);
        assertTrue(ad instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad is hidden as soon as "showAds" is committed false, with no relaunch.
        prefs().edit().putBoolean("showAds", false).commit();
        assertEquals(View.GONE, ad.getVisibility());

        // The negative answer on the onResume prompt means never; after it a fresh launch shows
        // neither consent, already given, nor the prompt.
        click(shown.get(2), AlertDialog.BUTTON_NEGATIVE);
        // Clears the recorded dialogs so only those of the next launch are counted.
        ShadowDialog.reset();
        TestDevice.launchPastSetup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void cancellingTheCookieDialogClosesTheAppAndInstalledPlayServicesAskNothing() {
        // With a package of this name installed the Play services prompt is skipped, leaving only
        // the cookie dialog.
        final PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(TestDevice.app().getPackageManager()).installPackage(gms);
        final MainActivity activity = TestDevice.launchPastSetup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Cancelling, as with the back key, finishes the activity and leaves consent unset.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().getBoolean("cookiesAgreed", false));
    }

    @Test
    public void helpUsDialogAfterFiveLaunchesActsOnEachAnswer() {
        // Consent and the Play prompt are preset so that only the help-us dialog can appear; a
        // launch from 4 raises the count to 5 without showing it.
        prefs().edit().putBoolean("cookiesAgreed", true).putBoolean("showPlayRequest", false).putInt("helpCounter", 4).commit();
        TestDevice.launchPastSetup();
        assertEquals(5, prefs().getInt("helpCounter", 0));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Expected result per radio choice, in order: the two URLs are compared with the started
        // intent's data, and null marks the third choice, compared by component class with
        // DonateActivity.
        final String[] opened = {"https://www.facebook.example/wifipowersave",
                "https://play.google.com/store/apps/details?id=com.alriza.wifipowersave", null};
        for (int choice = 0; choice < opened.length; choice++) {
            ((RadioGroup) helpUs().findViewById(ViewIds.actions)).getChildAt(choice).performClick();
            // Every choice sets the counter to -1.
            assertEquals(-1, prefs().getInt("helpCounter", 0));
            final Intent started = shadowOf(TestDevice.app()).getNextStartedActivity();
            assertEquals(opened[choice] == null ? DonateActivity.class.getName() : opened[choice],
                    opened[choice] == null ? started.getComponent().getClassName() : started.getDataString());
        }
        // The neutral button puts the counter back to 3, below the 5 that shows the dialog.
        click(helpUs(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(3, prefs().getInt("helpCounter", 0));
        click(helpUs(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(-1, prefs().getInt("helpCounter", 0));
        // At -1 a launch leaves the counter untouched.
        TestDevice.launchPastSetup();
        assertEquals(-1, prefs().getInt("helpCounter", 0));
    }
}
