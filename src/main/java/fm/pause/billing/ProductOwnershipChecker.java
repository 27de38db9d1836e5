/*
 * Tells a callback whether the user owns one product, based on an inventory result delivered by
 * the billing client. The constructor only registers this object through addListener and starts no
 * query itself, so an answer comes whenever the client reports a finished inventory query.
 */
package fm.pause.billing;

import fm.pause.billing2.BillingClient;
import fm.pause.billing2.IabResult;
import fm.pause.billing2.Inventory;
import fm.pause.billing2.InventoryListener;
import fm.pause.billing2.Purchase;

public class ProductOwnershipChecker implements InventoryListener {

    private final String sku;

    BillingClient billingClient;

    OwnershipCallback callback;

    public ProductOwnershipChecker(BillingClient billingClient, String sku, OwnershipCallback callback) {
        this.billingClient = billingClient;
        this.sku = sku;
        this.callback = callback;
        billingClient.addListener(this);
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isSuccess()) {
            // does the user own this product?
            Purchase purchase = inventory.getPurchase(sku);
            if (purchase != null) {
                callback.onOwned(purchase);
            } else {
                callback.onNotOwned();
            }
        } else {
            // A failed query reaches neither callback method; it is only logged.
            util.log.AppLog.e("Query inventory failed");
        }
    }
}
