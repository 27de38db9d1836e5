package fm.pause.di;

import android.media.AudioManager;

/**
 * Looks up the system service again on every get(). A null lookup becomes a NullPointerException.
 */
public final class AudioManagerFactory implements dagger.internal.Factory<AudioManager> {
  private final AppModule module;

  public AudioManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public AudioManager get() {
    AudioManager result = module.provideAudioManager();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<AudioManager> create(AppModule module) {
    return new AudioManagerFactory(module);
  }
}
