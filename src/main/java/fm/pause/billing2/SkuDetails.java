/*
 * Parses a product listing JSON string once in the constructor and keeps the raw text for
 * toString.
 */
package fm.pause.billing2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
  String itemType;
  String productId;
  String type;
  String price;
  String title;
  String description;
  String json;

  /**
   * Throws JSONException only when the text is not a JSON object; missing fields become empty
   * strings through optString, not null. itemType comes from the caller and is kept apart from the
   * JSON "type" field.
   */
  public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
    this.itemType = itemType;
    json = jsonSkuDetails;
    JSONObject o = new JSONObject(json);
    productId = o.optString("productId");
    type = o.optString("type");
    price = o.optString("price");
    title = o.optString("title");
    description = o.optString("description");
  }

  public String getProductId() {
    return productId;
  }

  public String getPrice() {
    return price;
  }

  @Override
  public String toString() {
    return "SkuDetails:" + json;
  }
}
