/*
 * Dagger factory that supplies the Context binding through AppModule.provideApplicationContext.
 * The static create wraps a module, and the constructor's null check runs only when assertions are
 * enabled.
 */
package fm.pause.di;

import android.content.Context;

/**
 * Returns the module's application context on every get(), and rejects a null.
 */
public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    Context result = module.provideApplicationContext();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
