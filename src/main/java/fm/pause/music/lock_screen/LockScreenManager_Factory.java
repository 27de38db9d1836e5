package fm.pause.music.lock_screen;

import android.content.Context;

import com.squareup.b.am;

public final class LockScreenManager_Factory implements a.a.a_2<LockScreenManager> {
  private final c.a.a_2<Context> contextProvider;

  private final c.a.a_2<am> picassoProvider;

  /**
   * Every call builds a new LockScreenManager with its own media session; nothing is cached.
   */
  @Override
  public LockScreenManager a() {
    return newInstance();
  }


  public LockScreenManager_Factory(c.a.a_2<Context> contextProvider, c.a.a_2<am> picassoProvider) {  
    // Null checks apply only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public LockScreenManager newInstance() {
    return new LockScreenManager(
    contextProvider.a(), picassoProvider.a()    );
  }

  public static a.a.a_2<LockScreenManager> create(c.a.a_2<Context> contextProvider, c.a.a_2<am> picassoProvider) {  
    return new LockScreenManager_Factory(contextProvider, picassoProvider);
  }
}
