/*
 * Dagger factory that builds a new LockScreenManager on every get, taking the context and Picasso
 * from its providers. create is a static wrapper around the constructor.
 */
package fm.pause.music.lock_screen;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LockScreenManager_Factory implements Factory<LockScreenManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  @Override
  public LockScreenManager get() {
    // No caching happens here, so any single-instance behaviour must come from the component's
    // scoping.
    return newInstance();
  }


  public LockScreenManager_Factory(Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {  
    // Checked only with JVM assertions on; otherwise a null provider surfaces in newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public LockScreenManager newInstance() {
    return new LockScreenManager(
    contextProvider.get(), picassoProvider.get()    );
  }

  public static Factory<LockScreenManager> create(Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {  
    return new LockScreenManager_Factory(contextProvider, picassoProvider);
  }
}
