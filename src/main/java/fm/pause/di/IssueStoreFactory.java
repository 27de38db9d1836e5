package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.issue.query.IssueRepository;

/**
 * Unscoped in the component, so every IssueActivity injection builds a new IssueRepository on the
 * shared bus value.
 */
public final class IssueStoreFactory implements Factory<IssueRepository> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> busProvider;

  public IssueStoreFactory(ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public IssueRepository get() {
    return provide();
  }

  public static Factory<IssueRepository> create(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    return new IssueStoreFactory(providersModule, busProvider);
  }

  public IssueRepository provide() {
    IssueRepository result = providersModule.provideIssueStore(busProvider.get());
    // Null from the module is rejected with a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
