package fm.pause.analytics.issuegrid;

import java.util.HashMap;

/**
 * Builds the map with spaced keys for the issue and magazine ids and titles.
 */
class IssueOpenedParams extends HashMap<String, Object>
{
    final IssueOpenedEvent event;

    IssueOpenedParams(IssueOpenedEvent event)
    {
        this.event = event;
        this.put("Issue ID", event.issueId);
        this.put("Issue", event.issueTitle);
        this.put("Magazine ID", event.magazineId);
        this.put("Magazine", event.magazineTitle);
        // Anything other than NEWSSTAND, including a null source, is labelled "Notification".
        this.put("Source", event.source == IssueOpenSource.NEWSSTAND ? "Newsstand Page" : "Notification");
    }
}
