// Stand-in store behind IInAppBillingService: answers unpaid, prices from content/products.csv, a buy ends cancelled; only addPurchase (tests) adds a purchase.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInStore extends IInAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;

    /** sku → {title, price} from the product catalog. */
    private final Map<String, String[]> catalog = new LinkedHashMap<>();
    private final ArrayList<String> purchaseData = new ArrayList<>();
    private final ArrayList<String> signatures = new ArrayList<>();

    public StandInStore() {
        InputStream in = StandInStore.class.getClassLoader().getResourceAsStream("content/products.csv");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split(",", 3);
                if (fields.length == 3) {
                    catalog.put(fields[0], new String[] {fields[1], fields[2]});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("product catalog unreadable", e);
        }
    }

    /** Records a purchase of sku as the store would report it, signed with the given signature. */
    public synchronized void addPurchase(String packageName, String sku, String developerPayload, String signature) {
        try {
            purchaseData.add(new JSONObject()
                    .put("orderId", "standin." + (purchaseData.size() + 1))
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", "token." + sku)
                    .toString());
            signatures.add(signature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Only inapp is supported here, while the Play billing service also answers OK for subs.
        return apiVersion >= 3 && "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                String[] product = catalog.get(sku);
                if (product != null) {
                    // Play also reports price_amount_micros and price_currency_code, which these
                    // details lack.
                    details.add(new JSONObject().put("productId", sku).put("type", type)
                            .put("price", product[1]).put("title", product[0])
                            .put("description", product[0]).toString());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    /** No payment can be made here: every buy ends as cancelled by the user. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        // No BUY_INTENT comes back, while the Play service returns a PendingIntent under that key.
        result.putInt("RESPONSE_CODE", USER_CANCELED);
        return result;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        try {
            for (String data : purchaseData) {
                skus.add(new JSONObject(data).getString("productId"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
        return result;
    }
}
