/*
 * Marks the expanded player being closed; it carries no state, so each properties() call builds an
 * identical map.
 */
package fm.pause.analytics.expandedplayer;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class ExpandedPlayerClosedEvent implements TrackableEvent
{
    @Override
    public Map<String, Object> properties()
    {
        return new ExpandedPlayerClosedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Expanded Player: Closed";
    }
}
