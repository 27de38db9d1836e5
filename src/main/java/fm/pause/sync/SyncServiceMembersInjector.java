/*
 * Dagger members injector for SyncService: it runs the Service base injector, then sets the
 * syncAdapter field from its provider, in that order. A null instance throws NullPointerException
 * before anything is injected. The constructor's non-null asserts are checked only when Java
 * assertions are enabled.
 */
package fm.pause.sync;

import android.app.Service;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncServiceMembersInjector implements MembersInjector<SyncService> {
  private final MembersInjector<Service> baseMembersInjector;
  private final Provider<PauseSyncAdapter> syncAdapterProvider;

  public SyncServiceMembersInjector(MembersInjector<Service> baseMembersInjector,
      Provider<PauseSyncAdapter> syncAdapterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert syncAdapterProvider != null;
    this.syncAdapterProvider = syncAdapterProvider;
  }

  public static MembersInjector<SyncService> create(MembersInjector<Service> baseMembersInjector,
      Provider<PauseSyncAdapter> syncAdapterProvider) {
    return new SyncServiceMembersInjector(baseMembersInjector, syncAdapterProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.syncAdapter = syncAdapterProvider.get();
  }
}
