/*
 * Dagger factory for IssueRepository. On every get() it takes a SqlBrite from its provider and
 * passes it to ProvidersModule.provideIssueRepository. It throws rather than returning null.
 * create() wraps the constructor.
 */
package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.issue.query.IssueRepository;

/**
 * Unscoped in the component, so every IssueActivity injection builds a new IssueRepository on the
 * shared SqlBrite value.
 */
public final class IssueRepositoryFactory implements Factory<IssueRepository> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;

  public IssueRepositoryFactory(ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public IssueRepository get() {
    // Goes through provide() so the null check is never skipped.
    return provide();
  }

  public static Factory<IssueRepository> create(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    return new IssueRepositoryFactory(providersModule, sqlBriteProvider);
  }

  public IssueRepository provide() {
    // The SqlBrite provider is asked on each call; whether repositories share one SqlBrite depends
    // on how that provider is scoped.
    IssueRepository result = providersModule.provideIssueRepository(sqlBriteProvider.get());
    // Null from the module is rejected with a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
