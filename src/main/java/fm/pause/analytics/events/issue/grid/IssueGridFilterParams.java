/*
 * Map of the filter event's category, under the key Filter, and its tab, filled in the
 * constructor.
 */
package fm.pause.analytics.events.issue.grid;

import java.util.HashMap;

class IssueGridFilterParams extends HashMap<String, Object>
{
    final IssueGridFilterEvent event;

    IssueGridFilterParams(IssueGridFilterEvent event)
    {
        this.event = event;
        this.put("Filter", event.category);
        this.put("Tab", event.tab);
    }
}
