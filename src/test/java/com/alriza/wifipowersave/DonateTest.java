/*
 * Runs DonateActivity against Robolectric's billing binding. One case uses the default stub set up
 * by TestDevice.bindServices. The other uses a per-test stub whose product query returns chosen
 * details. AsyncTasks run inline and the main looper is idled, so labels and click listeners are
 * final before any assertion. The checks cover price labels, the buy request code, result
 * handling, and the fallbacks for missing details, unknown products and a billing service that
 * cannot bind.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.TextView;

import com.alriza.lib.DonateActivity;
import com.alriza.lib.ViewIds;
import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DonateTest {
    /**
     * The action and package Robolectric matches to route bindService to the stub.
     */
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String ERROR = "Could not connect to Google Play. Please try again later.";

    private static DonateActivity start() {
        // Background work runs on the calling thread, and the idle() that follows delivers the
        // results posted to the main thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        final DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String label(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Binds billing to a binder whose product query answers the given details (none: no DETAILS_LIST). */
    private static void billingAnswers(final String... details) {
        final Bundle reply = new Bundle();
        // No arguments leaves DETAILS_LIST out of the reply entirely, rather than sending an empty
        // list.
        if (details.length > 0) reply.putStringArrayList("DETAILS_LIST", new ArrayList<>(Arrays.asList(details)));
        shadowOf(TestDevice.app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(BIND).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new IInAppBillingService.Stub() {
                    @Override public Bundle getPurchases(int v, String p, String t, String c) {
                        return null;
                    }

                    @Override public Bundle getSkuDetails(int v, String p, String t, Bundle skus) {
                        return reply;
                    }

                    // Throwing here means any buy click fails before an intent sender is started.
                    @Override public Bundle getBuyIntent(int v, String p, String s, String t, String d) throws RemoteException {
                        throw new RemoteException();
                    }
                });
    }

    @Test
    public void pricesLoadAndAClickStartsTheBuyIntentWhoseResultNeverVerifies() {
        TestDevice.bindServices();
        final DonateActivity activity = start();
        assertEquals("Remove ads ($1.00)", label(activity, ViewIds.button1));
        assertEquals("Small donation ($3.00)", label(activity, ViewIds.button2));
        assertEquals("Big donation ($5.00)", label(activity, ViewIds.button3));
        activity.findViewById(ViewIds.button2).performClick();
        // The buy flow uses request code 1001, which the result calls below must reuse.
        assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // A cancel shows nothing. A RESPONSE_CODE of 6 shows the error. Code 0 with a signature
        // that does not verify also shows the error, making two toasts.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 6));
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"good_person\"}").putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productRepliesWithoutDetailsOrWithUnknownProductsAndNoBilling() {
        TestDevice.bindServices();
        // "gold" is not a known product and "not json" is skipped without failing. "our_love"
        // prices the third button, while the first button keeps its plain label.
        billingAnswers("{\"productId\":\"gold\",\"price\":\"$9\"}", "not json", "{\"productId\":\"our_love\",\"price\":\"$5.00\"}");
        DonateActivity activity = start();
        assertEquals("Remove ads", label(activity, ViewIds.button1));
        assertEquals("Big donation ($5.00)", label(activity, ViewIds.button3));
        // Unpriced, yet still clickable. The throwing getBuyIntent leaves no intent sender request
        // and shows the error toast.
        activity.findViewById(ViewIds.button1).performClick();
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());

        billingAnswers();
        activity = start();
        // One toast so far from the click above. A reply without DETAILS_LIST adds exactly one
        // more and leaves the buttons without listeners.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.findViewById(ViewIds.button3).hasOnClickListeners());
        shadowOf(TestDevice.app()).declareActionUnbindable(BIND);
        activity = start();
        // When the service cannot bind, the count stays at two and no button gets a listener.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.findViewById(ViewIds.button1).hasOnClickListeners());
    }
}
