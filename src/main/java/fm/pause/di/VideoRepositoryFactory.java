package fm.pause.di;

import a.a.Factory;
import c.a.Provider;
import com.squareup.c.a_2;
import fm.pause.video.store.VideoPartSource;

/**
 * Unscoped in the component: each VideoPlayerActivity injection builds a new VideoPartSource on
 * the shared bus value.
 */
public final class VideoRepositoryFactory implements Factory<VideoPartSource> {
  private final ProvidersModule providersModule;
  private final Provider<a_2> busProvider;

  public VideoRepositoryFactory(
      ProvidersModule providersModule, Provider<a_2> busProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public VideoPartSource get() {
    return provide();
  }

  public static Factory<VideoPartSource> create(
      ProvidersModule providersModule, Provider<a_2> busProvider) {
    return new VideoRepositoryFactory(providersModule, busProvider);
  }

  public VideoPartSource provide() {
    VideoPartSource result = providersModule.provideVideoRepository(busProvider.get());
    // Null from the module throws here rather than being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
