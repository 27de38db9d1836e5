/*
 * Property map for a closed expanded player, which always reports the trigger as a gesture.
 */
package fm.pause.analytics.expandedplayer;

import java.util.HashMap;

class ExpandedPlayerClosedParams extends HashMap<String, Object>
{
    final ExpandedPlayerClosedEvent event;

    ExpandedPlayerClosedParams(ExpandedPlayerClosedEvent event)
    {
        this.event = event;
        this.put("Trigger", "Gesture");
    }
}
