package fm.pause.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

/**
 * Calls the module on every a(), so each call gives a new client. The asserts run only when
 * assertions are enabled.
 */
public final class OkHttpClientFactory implements a.a.a_2<OkHttpClient> {
  private final NetworkModule module;
  private final c.a.a_2<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module, c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public OkHttpClient a() {
    OkHttpClient result = module.provideOkHttpClient(contextProvider.a());
    // A null from the module is rejected here rather than passed on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<OkHttpClient> create(NetworkModule module, c.a.a_2<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }
}
