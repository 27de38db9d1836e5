package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.newsstand.database.NewsstandQueries;

/**
 * Unscoped in the component: each NewsstandActivity injection builds a new NewsstandQueries on the
 * shared bus value.
 */
public final class NewsstandRepositoryFactory implements Factory<NewsstandQueries> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> busProvider;

  public NewsstandRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public NewsstandQueries get() {
    return provide();
  }

  public static Factory<NewsstandQueries> create(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    return new NewsstandRepositoryFactory(providersModule, busProvider);
  }

  public NewsstandQueries provide() {
    NewsstandQueries result = providersModule.provideNewsstandRepository(busProvider.get());
    // Null from the module is rejected here rather than being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
