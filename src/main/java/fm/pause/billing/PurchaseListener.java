/*
 * Callback that BillingClient uses to report how each purchase flow ended, with a result code and
 * message.
 */
package fm.pause.billing;

import fm.pause.billing2.IabResult;
import fm.pause.billing2.Purchase;

/**
 * Receives the end of a purchase flow; the purchase is null when none was made.
 */
public interface PurchaseListener {
    /**
     * Called once per flow, on the thread that launched the flow or that delivered the activity
     * result.
     */
    void onPurchaseResult(IabResult result, Purchase purchase);
}
