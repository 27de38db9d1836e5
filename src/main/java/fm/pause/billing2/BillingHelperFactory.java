package fm.pause.billing2;

import android.content.Context;

import fm.pause.util.ReversedTextBuilder;

/**
 * Builds a new BillingClient on every call from the context and text builder the providers give at
 * that moment. Nothing is cached.
 */
public final class BillingHelperFactory implements a.a.a_2 {
  private final c.a.a_2<Context> contextProvider;
  private final c.a.a_2<ReversedTextBuilder> helperProvider;

  public BillingHelperFactory(
      c.a.a_2<Context> contextProvider, c.a.a_2<ReversedTextBuilder> helperProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public BillingClient get() {
    return new BillingClient(contextProvider.a(), helperProvider.a());
  }

  public static a.a.a_2<BillingClient> create(
      c.a.a_2<Context> contextProvider, c.a.a_2<ReversedTextBuilder> helperProvider) {
    return new BillingHelperFactory(contextProvider, helperProvider);
  }
}
