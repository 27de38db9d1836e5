package fm.pause.di;

import android.content.Context;

import com.squareup.b.am;
import com.squareup.okhttp.OkHttpClient;

/**
 * Asks both providers and the module on every a(). The asserts run only when assertions are
 * enabled.
 */
public final class PicassoFactory implements a.a.a_2<am> {
  private final NetworkModule module;
  private final c.a.a_2<Context> contextProvider;
  private final c.a.a_2<OkHttpClient> clientProvider;

  public PicassoFactory(NetworkModule module, c.a.a_2<Context> contextProvider, c.a.a_2<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public am a() {
    am result = module.providePicasso(contextProvider.a(), clientProvider.a());
    // A null from the module is rejected here rather than passed on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<am> create(NetworkModule module, c.a.a_2<Context> contextProvider, c.a.a_2<OkHttpClient> clientProvider) {
    return new PicassoFactory(module, contextProvider, clientProvider);
  }
}
