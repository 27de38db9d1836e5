package fm.pause.di;

import android.media.AudioManager;

/**
 * Looks up the system service again on every a(). A null lookup becomes a NullPointerException.
 */
public final class AudioManagerFactory implements a.a.a_2<AudioManager> {
  private final AppModule module;

  public AudioManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public AudioManager a() {
    AudioManager result = module.provideAudioManager();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<AudioManager> create(AppModule module) {
    return new AudioManagerFactory(module);
  }
}
