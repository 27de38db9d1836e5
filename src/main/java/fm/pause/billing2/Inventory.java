/*
 * Holds the product details and purchases gathered for the app, each in a map keyed by product id.
 * Adding a second entry for the same id replaces the first, and lookups return null for unknown
 * ids.
 */
package fm.pause.billing2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
  Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
  Map<String, Purchase> purchaseMap = new HashMap<>();

  Inventory() { }

  public SkuDetails getSkuDetails(String sku) {
    return skuDetailsMap.get(sku);
  }

  void addPurchase(Purchase purchase) {
    purchaseMap.put(purchase.sku, purchase);
  }

  void addSkuDetails(SkuDetails details) {
    skuDetailsMap.put(details.getProductId(), details);
  }

  public Purchase getPurchase(String sku) {
    // Logs the requested sku and then the whole purchase map on every lookup.
    util.log.AppLog.i("getPurchase for " + sku);
    util.log.AppLog.i(purchaseMap.toString());
    return purchaseMap.get(sku);
  }

  /**
   * Collects the skus of purchases whose itemType equals the argument; each stored purchase needs
   * a non-null itemType. Order follows HashMap iteration and is unspecified.
   */
  List<String> getPurchaseSkus(String itemType) {
    ArrayList<String> result = new ArrayList<>();
    for (Purchase p : purchaseMap.values()) {
      if (p.itemType.equals(itemType)) {
        result.add(p.sku);
      }
    }
    return result;
  }
}
