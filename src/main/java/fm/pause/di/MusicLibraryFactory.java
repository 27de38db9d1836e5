/*
 * Dagger factory for the Playlist binding. It delegates to AppModule.provideMusicLibrary and
 * throws NullPointerException if that returns null, and create is a static shortcut for the
 * constructor.
 */
package fm.pause.di;

import fm.pause.music.playlist.Playlist;

/**
 * Each get() gives a new playlist, since the module creates one per call.
 */
public final class MusicLibraryFactory implements dagger.internal.Factory<Playlist> {
  private final AppModule module;

  public MusicLibraryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Playlist get() {
    Playlist result = module.provideMusicLibrary();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Playlist> create(AppModule module) {
    return new MusicLibraryFactory(module);
  }
}
