/*
 * Dagger factory for Picasso. It passes a Context and an OkHttpClient from its providers to
 * NetworkModule.providePicasso, which builds the loader on top of that client.
 */
package fm.pause.di;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.okhttp.OkHttpClient;

/**
 * Asks both providers and the module on every get(). The asserts run only when assertions are
 * enabled.
 */
public final class PicassoFactory implements dagger.internal.Factory<Picasso> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public PicassoFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public Picasso get() {
    // Each get() builds a new Picasso. Whether it reuses an earlier HTTP client and cache depends
    // only on what clientProvider returns. A null from the module becomes a NullPointerException.
    Picasso result = module.providePicasso(contextProvider.get(), clientProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Picasso> create(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    return new PicassoFactory(module, contextProvider, clientProvider);
  }
}
