/*
 * Turns the SqlBrite from sqlBriteProvider into a PictureRepository through
 * ProvidersModule.provideGalleryRepository, reached through get(), provide() or a Factory made by
 * create(). Both collaborators are fixed at construction, and the provider is read again on each
 * call.
 */
package fm.pause.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.sqlbrite.SqlBrite;
import fm.pause.gallery.data.PictureRepository;

/**
 * Unscoped in the component: each get() builds a new PictureRepository around whatever sqlBriteProvider
 * returns.
 */
public final class GalleryRepositoryFactory implements Factory<PictureRepository> {
  private final ProvidersModule providersModule;
  private final Provider<SqlBrite> sqlBriteProvider;

  public GalleryRepositoryFactory(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public PictureRepository get() {
    return provide();
  }

  public static Factory<PictureRepository> create(
      ProvidersModule providersModule, Provider<SqlBrite> sqlBriteProvider) {
    return new GalleryRepositoryFactory(providersModule, sqlBriteProvider);
  }

  public PictureRepository provide() {
    PictureRepository result = providersModule.provideGalleryRepository(sqlBriteProvider.get());
    // A null from the module becomes a NullPointerException here rather than reaching an injected
    // field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
