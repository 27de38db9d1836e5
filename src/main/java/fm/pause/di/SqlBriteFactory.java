/*
 * Dagger factory for SqlBrite. It takes a PauseDatabaseHelper from its provider and passes it to
 * ProvidersModule.provideSqlBrite. The result is checked for null before it is returned. create()
 * is the static constructor wrapper.
 */
package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.provider.PauseDatabaseHelper;

/**
 * The component wraps this in a ScopedProvider, so provide() runs once per component. Every
 * repository then shares that result.
 */
public final class SqlBriteFactory implements Factory<SqlBrite> {
  private final ProvidersModule providersModule;
  /**
   * Asked inside every provide() call, so the helper is requested only when a SqlBrite is built.
   */
  private final Provider<PauseDatabaseHelper> databaseHelperProvider;

  public SqlBriteFactory(
      ProvidersModule providersModule, Provider<PauseDatabaseHelper> databaseHelperProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SqlBrite get() {
    // Same path as provide(), so a direct provide() call and get() behave alike.
    return provide();
  }

  /**
   * Equivalent to the constructor, typed as a Factory.
   */
  public static Factory<SqlBrite> create(
      ProvidersModule providersModule, Provider<PauseDatabaseHelper> databaseHelperProvider) {
    return new SqlBriteFactory(providersModule, databaseHelperProvider);
  }

  /**
   * Asks the database helper provider first, so the scoped helper is created on the first call
   * here if not already.
   */
  public SqlBrite provide() {
    SqlBrite result = providersModule.provideSqlBrite(databaseHelperProvider.get());
    // A null is rejected before the scoped provider could cache it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
