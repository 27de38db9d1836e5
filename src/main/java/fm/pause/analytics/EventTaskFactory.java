package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.af;

import java.util.Map;

/**
 * Builds a new task on every call, since an AsyncTask can only run once.
 */
public class EventTaskFactory {

    public TrackEventTask createEventTask(String eventName, af mixpanel) {
        return new TrackEventTask(eventName, mixpanel);
    }
    public TrackPropertiesTask createPropertiesTask(String eventName, Map<String, Object> properties, af mixpanel) {
        return new TrackPropertiesTask(eventName, properties, mixpanel);
    }
}
