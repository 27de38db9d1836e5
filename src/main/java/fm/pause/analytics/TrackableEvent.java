/*
 * Contract for anything AnalyticsTracker can send: an event name plus the property map recorded
 * with it.
 */
package fm.pause.analytics;

import java.util.Map;

public interface TrackableEvent {

    Map<String, Object> properties();

    String eventName();
}
