/*
 * Checks DonateActivity.verifySignature against a key pair made fresh for each run. The key's own
 * SHA1withRSA signature over the purchase JSON must pass. Different data, an unrelated signature,
 * an empty key and a malformed key must all fail.
 */
package com.alriza.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class VerifySignatureTest {
    @Test
    public void onlyTheKeysOwnSignatureOfTheSameDataVerifies() throws Exception {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        final KeyPair pair = generator.generateKeyPair();
        // The public key goes in as Base64 of its standard X.509 encoding, the form
        // verifySignature takes as a string.
        final String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        final Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("{\"productId\":\"no_ads\"}".getBytes(StandardCharsets.UTF_8));
        final String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(DonateActivity.verifySignature(key, "{\"productId\":\"no_ads\"}", signature));
        // The data changes in a single field, so the signature no longer covers it.
        assertFalse(DonateActivity.verifySignature(key, "{\"productId\":\"our_love\"}", signature));
        // A signature string that this key never produced.
        assertFalse(DonateActivity.verifySignature(key, "{\"productId\":\"no_ads\"}", "c2lnbmF0dXJl"));
        assertFalse(DonateActivity.verifySignature("", "{\"productId\":\"no_ads\"}", signature));
        // A short key string that does not parse as this key.
        assertFalse(DonateActivity.verifySignature("a2V5", "{\"productId\":\"no_ads\"}", signature));
    }
}
