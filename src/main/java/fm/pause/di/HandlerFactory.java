package fm.pause.di;

import android.os.Handler;

/**
 * Each a() creates a Handler on the calling thread's looper. That thread must have a looper.
 */
public final class HandlerFactory implements a.a.a_2<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Handler a() {
    Handler result = module.provideHandler();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<Handler> create(AppModule module) {
    return new HandlerFactory(module);
  }
}
