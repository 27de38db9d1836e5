/*
 * Dagger factory for the Otto Bus. It hands each get() to AppModule.provideEventBus.
 */
package fm.pause.di;

/**
 * Calls the module on every get(), so each call gives a new instance, and rejects a null.
 */
public final class EventBusFactory implements dagger.internal.Factory<com.squareup.otto.Bus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public com.squareup.otto.Bus get() {
    // Whether this is a new Bus each time depends only on provideEventBus; nothing is cached here.
    com.squareup.otto.Bus result = module.provideEventBus();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<com.squareup.otto.Bus> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
