/*
 * Serves billing calls in-process from static lists that only tests fill, so nothing is bought
 * unless a test records it.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stands in for the Play Store billing service. It never records a purchase by itself: purchases
 * are empty (unpaid) unless a test calls recordPurchase.
 */
public class BillingService extends Service {
    private static final String[] PRICES = {"$1.00", "$3.00", "$5.00"};
    private static final ArrayList<String> skus = new ArrayList<>();
    private static final ArrayList<String> jsons = new ArrayList<>();
    private static final ArrayList<String> signatures = new ArrayList<>();

    /** For a test's own call only. */
    public static void recordPurchase(String sku, String json, String signature) {
        skus.add(sku);
        jsons.add(json);
        signatures.add(signature);
    }

    public static void clearPurchases() {
        skus.clear();
        jsons.clear();
        signatures.clear();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                // The type and continuation token are ignored; every recorded purchase comes back
                // in one page, with no continuation token as the Play Store gives.
                result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(skus));
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(jsons));
                result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
                return result;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle request) {
                ArrayList<String> details = new ArrayList<>();
                ArrayList<String> ids = request.getStringArrayList("ITEM_ID_LIST");
                for (int i = 0; i < ids.size(); i++) {
                    // Prices come from the fixed table by position, not by product.
                    details.add("{\"productId\":" + JSONObject.quote(ids.get(i))
                            + ",\"price\":" + JSONObject.quote(PRICES[i]) + "}");
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("DETAILS_LIST", details);
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingService.this, 0,
                        new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending"),
                        PendingIntent.FLAG_IMMUTABLE));
                return result;
            }
        };
    }
}
