/*
 * Builds a NewsstandQueries by passing the SqlBrite from sqlBriteProvider to
 * ProvidersModule.provideNewsstandRepository, reached through get(), provide() or a Factory from
 * create(). Both collaborators are fixed at construction, and the provider is asked again on every
 * call.
 */
package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.newsstand.database.NewsstandQueries;

/**
 * Unscoped in the component: each NewsstandActivity injection builds a new NewsstandQueries on the
 * shared SqlBrite value.
 */
public final class NewsstandRepositoryFactory implements Factory<NewsstandQueries> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;

  public NewsstandRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public NewsstandQueries get() {
    return provide();
  }

  public static Factory<NewsstandQueries> create(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    return new NewsstandRepositoryFactory(providersModule, sqlBriteProvider);
  }

  public NewsstandQueries provide() {
    // Because the provider is read on each call, this factory works whether or not that provider
    // is scoped.
    NewsstandQueries result = providersModule.provideNewsstandRepository(sqlBriteProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
