/*
 * Pairs the chosen filter name with the menu tab it came from, and reports them as "Filter" and
 * "Tab" through IssueGridFilterParams.
 */
package fm.pause.analytics.events.issue.grid;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Issue grid filtered by a category or source name ("All" when cleared) from a menu tab.
 */
public class IssueGridFilterEvent implements TrackableEvent
{
    /**
     * Reported under the key Filter, not Category.
     */
    final String category;
    final String tab;

    public IssueGridFilterEvent(String category, String tab)
    {
        this.category = category;
        this.tab = tab;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new IssueGridFilterParams(this);
    }

    @Override
    public String eventName()
    {
        return "Issue Grid: Filtered";
    }
}
