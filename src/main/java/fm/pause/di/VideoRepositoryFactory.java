/*
 * Builds a VideoPartSource by passing the SqlBrite from sqlBriteProvider to
 * ProvidersModule.provideVideoRepository, reached through get(), provide() or a Factory from
 * create(). Both collaborators are fixed at construction, and the provider is asked again on every
 * call.
 */
package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.video.store.VideoPartSource;

/**
 * Unscoped in the component: each VideoPlayerActivity injection builds a new VideoPartSource on
 * the shared SqlBrite value.
 */
public final class VideoRepositoryFactory implements Factory<VideoPartSource> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;

  public VideoRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public VideoPartSource get() {
    return provide();
  }

  public static Factory<VideoPartSource> create(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    return new VideoRepositoryFactory(providersModule, sqlBriteProvider);
  }

  public VideoPartSource provide() {
    VideoPartSource result = providersModule.provideVideoRepository(sqlBriteProvider.get());
    // A null from the module becomes a NullPointerException here rather than reaching the injected
    // activity.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
