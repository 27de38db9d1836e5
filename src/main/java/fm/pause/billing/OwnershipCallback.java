/*
 * Receives the outcome of a product ownership check: the purchase, or none.
 */
package fm.pause.billing;

import fm.pause.billing2.Purchase;

public interface OwnershipCallback {
    public void onOwned(Purchase purchase);
    public void onNotOwned();
}
