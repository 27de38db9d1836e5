/*
 * Looks up the price of one product as soon as it is built. The constructor starts an asynchronous
 * inventory query for that single sku, with itself as listener, and the result handler passes the
 * price string to the callback. On a failed query or a missing product it only logs, and the
 * callback is not called.
 */
package fm.pause.billing;

import fm.pause.billing2.BillingClient;
import fm.pause.billing2.IabResult;
import fm.pause.billing2.Inventory;
import fm.pause.billing2.InventoryListener;
import fm.pause.billing2.SkuDetails;

import java.util.Arrays;

public class PriceLoader implements InventoryListener {

    PriceCallback callback;

    String sku;

    public PriceLoader(BillingClient billingClient, String sku, PriceCallback callback) {
        this.callback = callback;
        this.sku = sku;

        // Both fields are assigned before the query starts because the result handler reads them.
        billingClient.queryInventoryAsync(true, Arrays.asList(sku), this);
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isSuccess()) {
            SkuDetails skuDetails = inventory.getSkuDetails(sku);
            if (skuDetails != null) {
                callback.onPriceLoaded(skuDetails.getPrice());
            } else {
                util.log.AppLog.e("There is no in-app product for this issue!");
            }
        } else {
            util.log.AppLog.e("Failed retrieving the price");
        }
    }
}
