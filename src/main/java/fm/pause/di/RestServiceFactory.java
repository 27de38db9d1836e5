package fm.pause.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import fm.pause.networking.PauseRest;

/**
 * Each a() asks both providers and builds a new REST service. A null result is rejected.
 */
public final class RestServiceFactory implements a.a.a_2<PauseRest> {
  private final AppModule module;
  private final c.a.a_2<Context> contextProvider;
  private final c.a.a_2<OkHttpClient> clientProvider;

  public RestServiceFactory(AppModule module, c.a.a_2<Context> contextProvider, c.a.a_2<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public PauseRest a() {
    PauseRest result = module.provideRestService(contextProvider.a(), clientProvider.a());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<PauseRest> create(AppModule module, c.a.a_2<Context> contextProvider, c.a.a_2<OkHttpClient> clientProvider) {
    return new RestServiceFactory(module, contextProvider, clientProvider);
  }
}
