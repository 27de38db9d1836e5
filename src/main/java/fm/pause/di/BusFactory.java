package fm.pause.di;

import a.a.Factory;
import c.a.Provider;
import com.squareup.c.a_2;
import fm.pause.provider.PauseDatabaseHelper;

/**
 * The component wraps this in a ScopedProvider, so provide() runs once per component. Every
 * repository then shares that result.
 */
public final class BusFactory implements Factory<a_2> {
  private final ProvidersModule providersModule;
  private final Provider<PauseDatabaseHelper> databaseHelperProvider;

  public BusFactory(
      ProvidersModule providersModule, Provider<PauseDatabaseHelper> databaseHelperProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public a_2 get() {
    return provide();
  }

  public static Factory<a_2> create(
      ProvidersModule providersModule, Provider<PauseDatabaseHelper> databaseHelperProvider) {
    return new BusFactory(providersModule, databaseHelperProvider);
  }

  /**
   * Asks the database helper provider first, so the scoped helper is created on the first call
   * here if not already.
   */
  public a_2 provide() {
    a_2 result = providersModule.provideBus(databaseHelperProvider.get());
    // A null is rejected before the scoped provider could cache it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
