package fm.pause.di;

/**
 * Calls the module on every a(), so each call gives a new instance, and rejects a null.
 */
public final class BillingHelperFactory implements a.a.a_2<com.squareup.a.b_2> {
  private final AppModule module;

  public BillingHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public com.squareup.a.b_2 a() {
    com.squareup.a.b_2 result = module.provideIabHelper();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<com.squareup.a.b_2> create(AppModule module) {
    return new BillingHelperFactory(module);
  }
}
