/*
 * Callback for billing setup: one method receives the setup outcome.
 */
package fm.pause.billing2;

/**
 * Receives the result of BillingClient.startSetup on the main thread.
 */
public interface OnSetupFinishedListener {
  void onSetupFinished(IabResult result);
}
