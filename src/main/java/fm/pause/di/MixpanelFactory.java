package fm.pause.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.af;

/**
 * Reads the context from its provider on every a() and rejects a null result.
 */
public final class MixpanelFactory implements a.a.a_2<af> {
  private final AppModule module;
  private final c.a.a_2<Context> contextProvider;

  public MixpanelFactory(AppModule module, c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public af a() {
    af result = module.provideMixpanel(contextProvider.a());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<af> create(AppModule module, c.a.a_2<Context> contextProvider) {
    return new MixpanelFactory(module, contextProvider);
  }
}
