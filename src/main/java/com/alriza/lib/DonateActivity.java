/*
 * Donation screen that binds to the Play in-app billing service, finds three buttons and checks
 * purchase results returned to it. Click handling and the service connection are helper objects
 * built with this activity. The buttons and the random source are filled in onCreate, but
 * billingService is never assigned in this class, and onDestroy unbinds only when it is non-null.
 * verifySignature is static and is shared with the settings screen, which uses it to check stored
 * purchases.
 */
package com.alriza.lib;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class DonateActivity extends ThemedActivity {
    static {
        try {
            // Forces AsyncTask to load when this class is initialized; if the class is missing,
            // the error is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException ignored) {
        }
    }

    final View.OnClickListener clickListener = new DonateClickListener(this);
    private final ServiceConnection serviceConnection = new DonateServiceConnection(this);
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    IInAppBillingService billingService;
    SecureRandom random;

    /**
     * Returns true only when the Base64-decoded signature is a valid SHA1withRSA signature of data
     * under the Base64 X.509 RSA public key. Key, algorithm and signature exceptions all yield
     * false. Both strings are turned into bytes with the platform default charset. A null data or
     * signature throws, because that exception is not caught here.
     */
    static boolean verifySignature(final String publicKey, final String data, final String signature) {
        boolean result = false;
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey key = kf.generatePublic(keySpec);
            Signature sig = Signature.getInstance("SHA1withRSA");

            sig.initVerify(key);
            sig.update(data.getBytes(Charset.defaultCharset()));

            result = sig.verify(Base64.decode(signature.getBytes(Charset.defaultCharset()), Base64.DEFAULT));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | SignatureException | InvalidKeyException ignored) {
        }
        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A RESPONSE_CODE other than 0 counts as a failure, and so does a missing extra, which
            // reads as -1.
            if (data.getIntExtra("RESPONSE_CODE", -1) != 0) {
                Toast.makeText(this, StringRes.connectionError, Toast.LENGTH_LONG).show();
                return;
            }
            final String json = data.getStringExtra("INAPP_PURCHASE_DATA");
            final String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // The thank-you toast appears only after the purchase JSON verifies against the app's
            // public key. A failed check shows the same error as a bad response code.
            if (!verifySignature(this.getString(StringRes.publicKey), json, signature)) {
                Toast.makeText(this, StringRes.connectionError, Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this, StringRes.donateThankYou, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(LayoutIds.activity_donate);

        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Binding completes asynchronously, so billingService is not available right after this
        // call.
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);

        this.firstButton = this.findViewById(ViewIds.button1);
        this.secondButton = this.findViewById(ViewIds.button2);
        this.thirdButton = this.findViewById(ViewIds.button3);
        this.random = new SecureRandom();

        final ActionBar actionBar = getSupportActionBar();
        // Requires the activity theme to provide an action bar.
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding depends on billingService being non-null.
        if (this.billingService != null) {
            this.unbindService(this.serviceConnection);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button in the action bar acts like Back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
