/*
 * Records a cancelled IAP buy by issue title and float price, without a sku; properties() builds a
 * new map of the two on each call.
 */
package fm.pause.analytics.iap;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class IapCancelEvent implements TrackableEvent
{
    final String issueTitle;
    final float price;

    public IapCancelEvent(String issueTitle, float price)
    {
        this.issueTitle = issueTitle;
        this.price = price;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new IapCancelParams(this);
    }

    @Override
    public String eventName()
    {
        return "IAP: Cancel";
    }
}
