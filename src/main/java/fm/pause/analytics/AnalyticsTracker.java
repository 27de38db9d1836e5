package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.af;

public class AnalyticsTracker {
    private final EventTaskFactory eventFactory;
    private final af mixpanel;

    public AnalyticsTracker(EventTaskFactory eventFactory, af mixpanel) {
        this.eventFactory = eventFactory;
        this.mixpanel = mixpanel;
    }

    public void flush() {
        mixpanel.a();
    }

    /**
     * Sends the event name together with its properties. Each call creates and runs a new
     * AsyncTask.
     */
    public void track(TrackableEvent event) {
        eventFactory.createPropertiesTask(event.eventName(), event.properties(), mixpanel).execute();
    }

    /**
     * Sends only the event name; properties() is never called.
     */
    public void trackEvent(TrackableEvent event) {
        eventFactory.createEventTask(event.eventName(), mixpanel).execute();
    }
}
