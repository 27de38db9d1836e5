package fm.pause.billing2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the store reports it: the signed purchase data JSON and its signature.
 */
public class Purchase {
  String itemType;
  String orderId;
  String packageName;
  public String sku;
  long purchaseTime;
  int purchaseState;
  public String developerPayload;
  String token;
  String originalJson;
  String signature;

  public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
    this.itemType = itemType;
    this.originalJson = jsonPurchaseInfo;
    JSONObject o = new JSONObject(originalJson);
    orderId = o.optString("orderId");
    packageName = o.optString("packageName");
    sku = o.optString("productId");
    purchaseTime = o.optLong("purchaseTime");
    purchaseState = o.optInt("purchaseState");
    developerPayload = o.optString("developerPayload");
    token = o.optString("token", o.optString("purchaseToken"));
    this.signature = signature;
  }

  @Override
  public String toString() {
    return "PurchaseInfo(type:" + itemType + "):" + originalJson;
  }
}
