/*
 * Records an issue being opened, with the issue and magazine ids and titles plus the source it
 * came from; each properties() call builds a new map in which the source becomes a text label.
 */
package fm.pause.analytics.issuegrid;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class IssueOpenedEvent implements TrackableEvent
{
    final int issueId;
    final String issueTitle;
    final int magazineId;
    final String magazineTitle;
    final IssueOpenSource source;

    public IssueOpenedEvent(int issueId, String issueTitle, int magazineId, String magazineTitle, IssueOpenSource source)
    {
        this.issueId = issueId;
        this.issueTitle = issueTitle;
        this.magazineId = magazineId;
        this.magazineTitle = magazineTitle;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new IssueOpenedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Issue Opened";
    }
}
