/*
 * Produces an ArticleDetailSource for the component by passing the current SqlBrite and Context
 * from its two providers to ProvidersModule.provideArticleDetailRepository. get() and provide() do
 * the same work, and create() is a static way to build the factory. Nothing is cached here, so
 * each call asks both providers again and builds a new source.
 */
package fm.pause.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.article_detail.mapping.ArticleDetailSource;

public final class ArticleDetailRepositoryFactory implements Factory<ArticleDetailSource> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;
  private final Provider<Context> contextProvider;

  public ArticleDetailRepositoryFactory(
      ProvidersModule providersModule,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public ArticleDetailSource get() {
    return provide();
  }

  public static Factory<ArticleDetailSource> create(
      ProvidersModule providersModule,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    return new ArticleDetailRepositoryFactory(providersModule, sqlBriteProvider, contextProvider);
  }

  public ArticleDetailSource provide() {
    // Java evaluates arguments left to right, so the SqlBrite provider is asked before the context
    // provider.
    ArticleDetailSource result =
        providersModule.provideArticleDetailRepository(sqlBriteProvider.get(), contextProvider.get());
    // A module method that returns null fails here with a NullPointerException rather than leaving
    // null in an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
