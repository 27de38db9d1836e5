/*
 * Event with no properties. Each call returns a new empty map, so a caller may add entries without
 * affecting other calls.
 */
package fm.pause.analytics.events.issue.grid;

import fm.pause.analytics.TrackableEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Issue grid menu shown; timed from opening (prepareEvent) to closing (track).
 */
public class IssueGridMenuEvent implements TrackableEvent
{
    @Override
    public Map<String, Object> properties()
    {
        return new HashMap<String, Object>();
    }

    @Override
    public String eventName()
    {
        return "Issue Grid: Menu";
    }
}
