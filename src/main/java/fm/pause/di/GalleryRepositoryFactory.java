package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.gallery.data.PictureRepository;

/**
 * Unscoped in the component: each get() builds a new PictureRepository around whatever busProvider
 * returns.
 */
public final class GalleryRepositoryFactory implements Factory<PictureRepository> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> busProvider;

  public GalleryRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public PictureRepository get() {
    return provide();
  }

  public static Factory<PictureRepository> create(
      ProvidersModule providersModule, Provider<SqlBrite> busProvider) {
    return new GalleryRepositoryFactory(providersModule, busProvider);
  }

  public PictureRepository provide() {
    PictureRepository result = providersModule.provideGalleryRepository(busProvider.get());
    // A null from the module throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
