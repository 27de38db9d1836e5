/*
 * Dagger factory that builds a new PauseSyncAdapter on each get(). It pulls a Context, a PauseRest
 * and a SqlBrite from their providers and calls the constructor. It then runs the members injector
 * on the instance before returning it. The constructor's non-null asserts are checked only when
 * Java assertions are enabled, and create is a static shortcut to the constructor.
 */
package fm.pause.sync;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.pause.networking.PauseRest;

public final class PauseSyncAdapterFactory implements Factory<PauseSyncAdapter> {
  private final MembersInjector<PauseSyncAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PauseRest> restProvider;
  private final Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider;

  public PauseSyncAdapterFactory(MembersInjector<PauseSyncAdapter> membersInjector,
      Provider<Context> contextProvider, Provider<PauseRest> restProvider,
      Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restProvider != null;
    this.restProvider = restProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PauseSyncAdapter get() {
    return createSyncAdapter();
  }

  public static Factory<PauseSyncAdapter> create(
      MembersInjector<PauseSyncAdapter> membersInjector, Provider<Context> contextProvider,
      Provider<PauseRest> restProvider, Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider) {
    return new PauseSyncAdapterFactory(membersInjector, contextProvider, restProvider, databaseProvider);
  }

  /**
   * Constructor injection comes first and field injection second, so injected members are set only
   * after the constructor has run.
   */
  public PauseSyncAdapter createSyncAdapter() {
    PauseSyncAdapter instance = new PauseSyncAdapter(contextProvider.get(), restProvider.get(), databaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
