package fm.pause.di;

import android.content.Context;

/**
 * Returns the module's application context on every a(), and rejects a null.
 */
public final class ContextFactory implements a.a.a_2<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context a() {
    Context result = module.provideApplicationContext();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
