/*
 * Records the issue grid being closed for one issue id, with a free-form trigger string supplied
 * by the caller; properties() maps both into a new map on each call.
 */
package fm.pause.analytics.issuegrid;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class IssueGridClosedEvent implements TrackableEvent
{
    final int issueId;
    final String trigger;

    public IssueGridClosedEvent(int issueId, String trigger)
    {
        this.issueId = issueId;
        this.trigger = trigger;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new IssueGridClosedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Issue Grid: Closed";
    }
}
