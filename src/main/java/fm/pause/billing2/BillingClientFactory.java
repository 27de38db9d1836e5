/*
 * Dagger factory for BillingClient: get() builds one from the current values of a Context provider
 * and a ReversedTextBuilder provider. create() wraps the constructor and returns it typed as a
 * Factory.
 */
package fm.pause.billing2;

import android.content.Context;

import dagger.internal.Factory;

import fm.pause.util.ReversedTextBuilder;

import javax.inject.Provider;

/**
 * Builds a new BillingClient on every call from the context and text builder the providers give at
 * that moment. Nothing is cached.
 */
public final class BillingClientFactory implements Factory<BillingClient> {
  private final Provider<Context> contextProvider;
  private final Provider<ReversedTextBuilder> helperProvider;

  public BillingClientFactory(
      Provider<Context> contextProvider, Provider<ReversedTextBuilder> helperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public BillingClient get() {
    // The context provider is asked before the text builder provider, since Java evaluates
    // arguments left to right.
    return new BillingClient(contextProvider.get(), helperProvider.get());
  }

  public static Factory<BillingClient> create(
      Provider<Context> contextProvider, Provider<ReversedTextBuilder> helperProvider) {
    return new BillingClientFactory(contextProvider, helperProvider);
  }
}
