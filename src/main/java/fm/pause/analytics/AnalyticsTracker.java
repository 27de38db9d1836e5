/*
 * Sends analytics events to Mixpanel by building a task through the injected EventTaskFactory and
 * executing it at once, so each track call goes through an AsyncTask and not a direct Mixpanel
 * call; flush is passed straight to the client.
 */
package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class AnalyticsTracker {
    private final EventTaskFactory eventFactory;
    private final MixpanelAPI mixpanel;

    public AnalyticsTracker(EventTaskFactory eventFactory, MixpanelAPI mixpanel) {
        this.eventFactory = eventFactory;
        this.mixpanel = mixpanel;
    }

    public void flush() {
        mixpanel.flush();
    }

    public void track(TrackableEvent event) {
        // The event's name and properties are read here, on the calling thread, while trackMap
        // itself runs in the task's background step.
        eventFactory.createPropertiesTask(event.eventName(), event.properties(), mixpanel).execute();
    }

    /**
     * Starts timing the event: the next track of the same name carries its duration.
     */
    public void prepareEvent(TrackableEvent event) {
        eventFactory.createTimeEventTask(event.eventName(), mixpanel).execute();
    }
}
