/*
 * Injects ContentProvider's database field. injectMembers rejects null, runs the superclass
 * injector for inherited members, then assigns a SqlBrite taken from the provider. Construction
 * and the static create need non-null collaborators, which the asserts check only when assertions
 * are enabled.
 */
package fm.pause.provider;

public final class ContentProvider_MembersInjector implements dagger.MembersInjector<ContentProvider> {
  private final dagger.MembersInjector<android.content.ContentProvider> superInjector;
  private final javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider;

  public ContentProvider_MembersInjector(
      dagger.MembersInjector<android.content.ContentProvider> superInjector,
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(ContentProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Each call takes a value from the provider; whether providers share one database depends on
    // how that provider is bound.
    instance.database = databaseProvider.get();
  }

  public static dagger.MembersInjector<ContentProvider> create(
      dagger.MembersInjector<android.content.ContentProvider> superInjector,
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider) {
    return new ContentProvider_MembersInjector(superInjector, databaseProvider);
  }
}
