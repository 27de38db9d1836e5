/*
 * Dagger factory for the PauseRest service. It passes a Context and an OkHttpClient from its
 * providers to AppModule.provideRestService, which reads the base URL from resources and has
 * Retrofit implement the interface.
 */
package fm.pause.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import fm.pause.networking.PauseRest;

/**
 * Each get() asks both providers and builds a new REST service. A null result is rejected.
 */
public final class RestServiceFactory implements dagger.internal.Factory<PauseRest> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public RestServiceFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public PauseRest get() {
    // Following argument order, the context is fetched before the client. Requests made through
    // the result go over whatever client clientProvider returned at this call.
    PauseRest result = module.provideRestService(contextProvider.get(), clientProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<PauseRest> create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    return new RestServiceFactory(module, contextProvider, clientProvider);
  }
}
