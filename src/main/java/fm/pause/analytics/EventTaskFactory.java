/*
 * Creates a new task on every call for AnalyticsTracker to execute, each bound to the event name,
 * properties and Mixpanel client passed in.
 */
package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

public class EventTaskFactory {

    public TimeEventTask createTimeEventTask(String eventName, MixpanelAPI mixpanel) {
        return new TimeEventTask(eventName, mixpanel);
    }
    public TrackPropertiesTask createPropertiesTask(String eventName, Map<String, Object> properties, MixpanelAPI mixpanel) {
        return new TrackPropertiesTask(eventName, properties, mixpanel);
    }
}
