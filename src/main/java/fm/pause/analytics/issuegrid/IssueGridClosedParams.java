/*
 * Puts the issue id, boxed as an Integer, and the caller's trigger string under spaced
 * display-style keys.
 */
package fm.pause.analytics.issuegrid;

import java.util.HashMap;

class IssueGridClosedParams extends HashMap<String, Object>
{
    final IssueGridClosedEvent event;

    IssueGridClosedParams(IssueGridClosedEvent event)
    {
        this.event = event;
        this.put("Issue ID", event.issueId);
        this.put("Trigger", event.trigger);
    }
}
