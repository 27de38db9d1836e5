package fm.pause.provider;

public final class ContentProvider_MembersInjector implements a.a_2<ContentProvider> {
  private final a.a_2<android.content.ContentProvider> superInjector;
  private final c.a.a_2<com.squareup.c.a_2> databaseProvider;

  public ContentProvider_MembersInjector(
      a.a_2<android.content.ContentProvider> superInjector,
      c.a.a_2<com.squareup.c.a_2> databaseProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void a(ContentProvider instance) {
    // A null target fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first. Then a database instance is taken from the provider.
    superInjector.a(instance);
    instance.database = databaseProvider.a();
  }

  public static a.a_2<ContentProvider> create(
      a.a_2<android.content.ContentProvider> superInjector,
      c.a.a_2<com.squareup.c.a_2> databaseProvider) {
    return new ContentProvider_MembersInjector(superInjector, databaseProvider);
  }
}
