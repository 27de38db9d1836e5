/*
 * Copies the issue title and the price, boxed as a Float, into camel-case keys.
 */
package fm.pause.analytics.iap;

import java.util.HashMap;

class IapCancelParams extends HashMap<String, Object>
{
    final IapCancelEvent event;

    IapCancelParams(IapCancelEvent event)
    {
        this.event = event;
        this.put("issueTitle", event.issueTitle);
        this.put("price", event.price);
    }
}
