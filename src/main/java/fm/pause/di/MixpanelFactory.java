/*
 * Dagger factory for the Mixpanel analytics client. It combines AppModule with a Context provider
 * and builds the client through provideMixpanel, which reads the token from resources.
 */
package fm.pause.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Reads the context from its provider on every get() and rejects a null result.
 */
public final class MixpanelFactory implements dagger.internal.Factory<MixpanelAPI> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public MixpanelFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public MixpanelAPI get() {
    // The context comes from contextProvider, not from the module's own field, so the graph's
    // Context binding decides which context is used.
    MixpanelAPI result = module.provideMixpanel(contextProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<MixpanelAPI> create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new MixpanelFactory(module, contextProvider);
  }
}
