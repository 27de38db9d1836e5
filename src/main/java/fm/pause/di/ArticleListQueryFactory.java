/*
 * Dagger factory for ArticleListQuery. It delegates construction to
 * ProvidersModule.provideArticleListQuery, passing a SqlBrite and a Context taken from their
 * providers on each call. get() and provide() share one path, so the null check always applies.
 * create() is the static entry that wraps the constructor.
 */
package fm.pause.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.articles.ArticleListQuery;

/**
 * Unscoped in the component: each get() asks both providers and builds a new ArticleListQuery.
 */
public final class ArticleListQueryFactory implements Factory<ArticleListQuery> {
  /**
   * The module whose provide method builds the query; it is held, not copied.
   */
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;
  private final Provider<Context> contextProvider;

  public ArticleListQueryFactory(
      ProvidersModule providersModule,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleListQuery get() {
    // Delegates to provide() so the module call and its null check happen on every get().
    return provide();
  }

  public static Factory<ArticleListQuery> create(
      ProvidersModule providersModule,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    // Equivalent to the constructor, typed as a Factory.
    return new ArticleListQueryFactory(providersModule, sqlBriteProvider, contextProvider);
  }

  public ArticleListQuery provide() {
    // The SqlBrite provider is asked before the context provider, because Java evaluates arguments left
    // to right.
    ArticleListQuery result =
        providersModule.provideArticleListQuery(sqlBriteProvider.get(), contextProvider.get());
    // A null result throws here instead of reaching IssueActivity.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
