package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.video.store.VideoPartSource;

/**
 * Unscoped in the component: each VideoPlayerActivity injection builds a new VideoPartSource on
 * the shared bus value.
 */
public final class VideoRepositoryFactory implements Factory<VideoPartSource> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> busProvider;

  public VideoRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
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
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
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
