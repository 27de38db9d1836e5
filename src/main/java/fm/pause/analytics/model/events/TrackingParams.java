package fm.pause.analytics.model.events;

import java.util.HashMap;

class TrackingParams extends HashMap<String, Object>
{
    final TrackingEvent event;

    TrackingParams(TrackingEvent event)
    {
        this.event = event;
        this.put("Tab", event.tabTitle);
        this.put("Trigger", event.trigger);
    }
}
