package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.af;

/**
 * Builds a new AnalyticsTracker on every call, taking both dependencies from their providers at
 * that moment.
 */
public final class AnalyticsTrackerProvider implements a.a.a_2<AnalyticsTracker> {

    private final c.a.a_2<EventTaskFactory> eventFactoryProvider;
    private final c.a.a_2<af> mixpanelProvider;

    public AnalyticsTrackerProvider(
            c.a.a_2<EventTaskFactory> eventFactoryProvider,
            c.a.a_2<af> mixpanelProvider) {
        // Assertions run only when the runtime enables them; otherwise a null provider is
        // accepted.
        assert eventFactoryProvider != null;
        this.eventFactoryProvider = eventFactoryProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static a.a.a_2<AnalyticsTracker> create(
            c.a.a_2<EventTaskFactory> eventFactoryProvider,
            c.a.a_2<af> mixpanelProvider) {
        return new AnalyticsTrackerProvider(eventFactoryProvider, mixpanelProvider);
    }

    @Override
    public AnalyticsTracker a() {
        return new AnalyticsTracker(eventFactoryProvider.a(), mixpanelProvider.a());
    }
}
