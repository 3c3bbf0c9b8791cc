/*
 * Preference screen that applies the saved dark theme and language before building itself, then
 * binds to the Play billing service. It loads the preference resource named by the prefs intent
 * extra. For the main preferences resource it also appends the account and library sections,
 * attaches a listener to showAds, and finishes itself when the language or theme changes.
 * checkPurchased is the static check behind showAds: it accepts a true value at once, and
 * otherwise requires a verified purchase of an accepted SKU, offering a donation dialog when none
 * is found.
 */
package com.alriza.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;
import java.util.Locale;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ServiceConnection serviceConnection = new SettingsServiceConnection(this);
    private String theme;
    private String language;
    IInAppBillingService billingService;

    /**
     * A showAds value of Boolean true returns true without contacting the service. Otherwise it
     * queries purchases with API version 3, type inapp and no continuation token. A null service
     * or any failed signature shows the connection error and returns false. Missing lists or a
     * RemoteException return false silently. The first no_ads, good_person or our_love SKU returns
     * true.
     */
    @SuppressWarnings("deprecation")
    static boolean checkPurchased(final Context context, Object showAds, final IInAppBillingService service) {
        if (showAds.equals(true)) {
            return true;
        }
        if (service == null) {
            Toast.makeText(context, StringRes.connectionError, Toast.LENGTH_LONG).show();
            return false;
        }
        try {
            Bundle resultBundle = service.getPurchases(3, context.getPackageName(), "inapp", null);
            List<String> skus = resultBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            List<String> jsons = resultBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = resultBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (skus == null || jsons == null || signatures == null) {
                return false;
            }
            // The three lists are read in parallel by index, so jsons and signatures must be at
            // least as long as skus. A purchase with a bad signature stops the scan even if a
            // later one would match.
            for (int i = 0; i < skus.size(); i++) {
                if (!DonateActivity.verifySignature(context.getString(StringRes.publicKey), jsons.get(i), signatures.get(i))) {
                    Toast.makeText(context, StringRes.connectionError, Toast.LENGTH_LONG).show();
                    return false;
                }
                String sku = skus.get(i);
                if ("no_ads".equals(sku) || "good_person".equals(sku) || "our_love".equals(sku)) {
                    return true;
                }
            }
        } catch (RemoteException ignored) {
            return false;
        }
        // Reached only when no accepted SKU was found; the dialog's yes button is handled by
        // DonateDialogListener, and false is returned without waiting for the answer.
        new AlertDialog.Builder(context).setPositiveButton(StringRes.dialogYes, new DonateDialogListener(context)).setMessage(StringRes.adsAsk).setNegativeButton(StringRes.dialogNo, null).show();
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle icicle) {
        SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // These values are the baseline that onSharedPreferenceChanged compares against.
        this.theme = appPreferences.getString("theme", "light");
        this.language = appPreferences.getString("lang", "auto");

        boolean darkTheme = "dark".equals(appPreferences.getString("theme", "light"));
        boolean noActionBar = false;
        try {
            // If the lookup fails, noActionBar stays false and the dark DarkTheme variant is used.
            noActionBar = this.getPackageManager().getActivityInfo(this.getComponentName(), 0).theme == StyleResources.NoActionBar;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // setTheme must run before super.onCreate, or it has no effect on the views.
        if (darkTheme) {
            this.setTheme(noActionBar ? StyleResources.NoActionBarDark : StyleResources.DarkTheme);
        }

        // Change locale settings in the app; "auto" keeps the device language.
        if (!"auto".equals(this.language)) {
            Locale locale = new Locale(appPreferences.getString("lang", "auto"));
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The locale goes into both the JVM default and the application context's resources.
            this.getApplicationContext().getResources().updateConfiguration(config, null);
        }

        super.onCreate(icicle);

        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        this.bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);

        // A missing extra reads as 0 and loads the library preferences alone. Any other value is
        // used as a preference XML resource id.
        int pref = this.getIntent().getIntExtra("prefs", 0);
        this.addPreferencesFromResource(pref == 0 ? PrefIds.lib_prefs : pref);

        // Only the main preferences resource gets the extra sections and listeners, so for other
        // screens the unregister in onDestroy removes nothing.
        if (pref == PrefIds.preferences) {
            this.addPreferencesFromResource(PrefIds.prefs_account);
            this.addPreferencesFromResource(PrefIds.lib_prefs);

            final Preference hidePref = this.findPreference("showAds");
            // A preference change listener sees the new showAds value before it is saved and can
            // reject it.
            hidePref.setOnPreferenceChangeListener(new SettingsChangeListener(this));
            this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // onCreate binds every time, so the unbind here has no condition.
        this.unbindService(this.serviceConnection);
        this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The activity finishes when lang or theme now differs from the value read in onCreate.
        // This listener is registered only for the main preferences screen.
        if (("lang".equals(key) && !sharedPreferences.getString("lang", "auto").equals(this.language))
                || ("theme".equals(key) && !sharedPreferences.getString("theme", "light").equals(this.theme))) {
            this.finish();
        }
    }
}
