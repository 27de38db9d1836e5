package fm.pause.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

/**
 * Calls the module on every get(), so each call gives a new client. The asserts run only when
 * assertions are enabled.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public OkHttpClient get() {
    OkHttpClient result = module.provideOkHttpClient(contextProvider.get());
    // A null from the module is rejected here rather than passed on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<OkHttpClient> create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }
}
