package fm.pause.di;

import a.a.Factory;
import c.a.Provider;
import com.squareup.c.a_2;
import fm.pause.newsstand.database.NewsstandQueries;

/**
 * Unscoped in the component: each NewsstandActivity injection builds a new NewsstandQueries on the
 * shared bus value.
 */
public final class NewsstandRepositoryFactory implements Factory<NewsstandQueries> {
  private final ProvidersModule providersModule;
  private final Provider<a_2> busProvider;

  public NewsstandRepositoryFactory(
      ProvidersModule providersModule, Provider<a_2> busProvider) {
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
      ProvidersModule providersModule, Provider<a_2> busProvider) {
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
