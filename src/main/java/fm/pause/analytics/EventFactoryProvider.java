package fm.pause.analytics;

/**
 * The single enum instance serves as the provider, and every call to get() returns a new factory.
 */
public enum EventFactoryProvider implements dagger.internal.Factory<EventTaskFactory> {
    INSTANCE;

    public static dagger.internal.Factory<EventTaskFactory> provider() {
        return INSTANCE;
    }

    @Override
    public EventTaskFactory get() {
        return new EventTaskFactory();
    }
}
