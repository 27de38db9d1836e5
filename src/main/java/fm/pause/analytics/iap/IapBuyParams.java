/*
 * Copies the sku, issue title and price into camel-case keys; the price goes in as a boxed Float.
 */
package fm.pause.analytics.iap;

import java.util.HashMap;

class IapBuyParams extends HashMap<String, Object>
{
    final IapBuyEvent event;

    IapBuyParams(IapBuyEvent event)
    {
        this.event = event;
        this.put("sku", event.sku);
        this.put("issueTitle", event.issueTitle);
        this.put("price", event.price);
    }
}
