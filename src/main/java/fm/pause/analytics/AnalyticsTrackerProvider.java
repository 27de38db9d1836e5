/*
 * Dagger factory that builds a new AnalyticsTracker on every get(), pulling the task factory and
 * Mixpanel client from its two providers at that moment; create only wraps the constructor.
 */
package fm.pause.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class AnalyticsTrackerProvider implements dagger.internal.Factory<AnalyticsTracker> {

    private final javax.inject.Provider<EventTaskFactory> eventFactoryProvider;
    private final javax.inject.Provider<MixpanelAPI> mixpanelProvider;

    public AnalyticsTrackerProvider(
            javax.inject.Provider<EventTaskFactory> eventFactoryProvider,
            javax.inject.Provider<MixpanelAPI> mixpanelProvider) {
        // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
        // null provider is stored and fails later in get().
        assert eventFactoryProvider != null;
        this.eventFactoryProvider = eventFactoryProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static dagger.internal.Factory<AnalyticsTracker> create(
            javax.inject.Provider<EventTaskFactory> eventFactoryProvider,
            javax.inject.Provider<MixpanelAPI> mixpanelProvider) {
        return new AnalyticsTrackerProvider(eventFactoryProvider, mixpanelProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // Both providers are queried on each call, so whether trackers share one client depends on
        // how the Mixpanel provider is scoped.
        return new AnalyticsTracker(eventFactoryProvider.get(), mixpanelProvider.get());
    }
}
