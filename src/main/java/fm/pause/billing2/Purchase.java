/*
 * Parses a purchase data JSON string once, in the constructor, into public sku and payload fields.
 * It keeps the raw text and item type for toString.
 */
package fm.pause.billing2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the store reports it: its sku and developer payload, read from the signed
 * purchase data JSON (the signature is checked by BillingClient).
 */
public class Purchase {
  String itemType;
  public String sku;
  public String developerPayload;
  /**
   * Kept verbatim so toString shows exactly what was parsed.
   */
  String originalJson;

  public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
    this.itemType = itemType;
    this.originalJson = jsonPurchaseInfo;
    // A malformed string throws JSONException here, so no half-filled Purchase is created.
    JSONObject o = new JSONObject(originalJson);
    // optString returns "" for a missing key, so sku and developerPayload are never null.
    sku = o.optString("productId");
    developerPayload = o.optString("developerPayload");
  }

  @Override
  public String toString() {
    return "PurchaseInfo(type:" + itemType + "):" + originalJson;
  }
}
