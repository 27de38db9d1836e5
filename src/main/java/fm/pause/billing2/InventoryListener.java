/*
 * Callback for an inventory query: one method receives the outcome and the inventory.
 */
package fm.pause.billing2;

/**
 * Receives the result of an inventory query on the main thread.
 */
public interface InventoryListener {
  void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
