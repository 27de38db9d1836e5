/*
 * Records an IAP buy by sku, issue title and float price; each properties() call builds a new map
 * in which the price is boxed as a Float.
 */
package fm.pause.analytics.iap;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class IapBuyEvent implements TrackableEvent
{
    final String sku;
    final String issueTitle;
    final float price;

    public IapBuyEvent(String sku, String issueTitle, float price)
    {
        this.sku = sku;
        this.issueTitle = issueTitle;
        this.price = price;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new IapBuyParams(this);
    }

    @Override
    public String eventName()
    {
        return "IAP: Buy";
    }
}
