package fm.pause.analytics;

/**
 * The single enum instance serves as the provider, and every call to a() returns a new factory.
 */
public enum EventFactoryProvider implements a.a.a_2<EventTaskFactory> {
    INSTANCE;

    public static a.a.a_2<EventTaskFactory> provider() {
        return INSTANCE;
    }

    @Override
    public EventTaskFactory a() {
        return new EventTaskFactory();
    }
}
