/*
 * Supplies a PauseDatabaseHelper by passing the Context from contextProvider to
 * ProvidersModule.provideDatabaseHelper on every get(). Any caching happens only where the
 * component wraps this factory in ScopedProvider. provide() turns a null result into a
 * NullPointerException.
 */
package fm.pause.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import fm.pause.provider.PauseDatabaseHelper;

public final class DatabaseHelperFactory implements Factory<PauseDatabaseHelper> {
  private final ProvidersModule providersModule;
  private final Provider<Context> contextProvider;

  public DatabaseHelperFactory(ProvidersModule providersModule, Provider<Context> contextProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PauseDatabaseHelper get() {
    return provide();
  }

  public static Factory<PauseDatabaseHelper> create(
      ProvidersModule providersModule, Provider<Context> contextProvider) {
    return new DatabaseHelperFactory(providersModule, contextProvider);
  }

  public PauseDatabaseHelper provide() {
    // contextProvider is read on every call, not captured when the factory is built.
    PauseDatabaseHelper result = providersModule.provideDatabaseHelper(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
