/*
 * Fetches details for the three donation products from the billing service off the main thread.
 * Back on the main thread, it writes each returned price into the matching donate button label and
 * attaches the shared click listener to all three buttons. It reads billingService through the
 * connection, so it must run after DonateServiceConnection has set that field. A remote error or a
 * missing DETAILS_LIST shows connectionError and leaves the buttons without listeners.
 */
package com.alriza.lib;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LoadProductsTask extends AsyncTask {
	final DonateServiceConnection connection;

	LoadProductsTask(DonateServiceConnection connection) {
		super();
		this.connection = connection;
	}

	/**
	 * Puts the three product IDs in ITEM_ID_LIST and requests their inapp details. A
	 * RemoteException leaves the result null.
	 */
	private Bundle queryProductDetails() {
		final ArrayList<String> skuList = new ArrayList<>(3);
		skuList.add("no_ads");
		skuList.add("good_person");
		skuList.add("our_love");
		final Bundle productIds = new Bundle();
		productIds.putStringArrayList("ITEM_ID_LIST", skuList);
		Bundle result = null;
		try {
			result = connection.activity.billingService.getSkuDetails(3, connection.activity.getPackageName(), "inapp", productIds);
		}
		catch (RemoteException ignore) {
		}
		return result;
	}

	/**
	 * Runs on a worker thread, so the remote call does not block the UI.
	 */
	@Override protected final Object doInBackground(final Object[] params) {
		return queryProductDetails();
	}

	@Override protected final void onPostExecute(final Object result) {
		final Bundle resp = (Bundle) result;
		super.onPostExecute(resp);
		if (resp == null)
			Toast.makeText(connection.activity, StringRes.connectionError, Toast.LENGTH_LONG).show();
		else {
			final List<String> responseList = resp.getStringArrayList("DETAILS_LIST");
			if (responseList == null)
				Toast.makeText(connection.activity, StringRes.connectionError, Toast.LENGTH_LONG).show();
			else {
				String thisResponse;
				for (final Iterator<String> iterator = responseList.iterator(); iterator.hasNext(); ) {
					thisResponse = iterator.next();
					// Each entry is parsed as a JSON string. An entry that fails to parse or lacks
					// productId or price is skipped. An unknown productId matches no case, so that
					// button keeps its label.
					try {
						final JSONObject object = new JSONObject(thisResponse);
						String product = object.getString("productId");
						final String price = object.getString("price");
						switch (product) {
							case "no_ads":
								connection.activity.firstButton.setText(connection.activity.getString(StringRes.donate1, price));
								break;
							case "good_person":
								connection.activity.secondButton.setText(connection.activity.getString(StringRes.donate2, price));
								break;
							case "our_love":
								connection.activity.thirdButton.setText(connection.activity.getString(StringRes.donate3, price));
								break;
						}
					}
					catch (final JSONException ignore) {
					}
				}
				// Listeners are attached once a details list arrives, even if no entry parsed.
				connection.activity.firstButton.setOnClickListener(connection.activity.clickListener);
				connection.activity.secondButton.setOnClickListener(connection.activity.clickListener);
				connection.activity.thirdButton.setOnClickListener(connection.activity.clickListener);
			}
		}
	}
}
