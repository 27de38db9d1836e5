package fm.pause.di;

import android.os.Handler;

/**
 * Each get() creates a Handler on the calling thread's looper. That thread must have a looper.
 */
public final class HandlerFactory implements dagger.internal.Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Handler get() {
    Handler result = module.provideHandler();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Handler> create(AppModule module) {
    return new HandlerFactory(module);
  }
}
