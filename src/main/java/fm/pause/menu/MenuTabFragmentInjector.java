/*
 * Fills the injected fields of a MenuTabFragment. It first runs the injector for the Fragment base
 * class, then sets the fragment's adapter from a provider, so each call takes whatever value that
 * provider returns.
 */
package fm.pause.menu;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MenuTabFragmentInjector implements MembersInjector<MenuTabFragment> {
  private final MembersInjector<Fragment> parentInjector;
  private final Provider<MenuListAdapter> adapterProvider;

  public MenuTabFragmentInjector(MembersInjector<Fragment> parentInjector, Provider<MenuListAdapter> adapterProvider) {
    // These asserts reject a null collaborator only when Java assertions are enabled at run time.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MenuTabFragment> create(MembersInjector<Fragment> parentInjector, Provider<MenuListAdapter> adapterProvider) {
      return new MenuTabFragmentInjector(parentInjector, adapterProvider);
  }

  @Override
  public void injectMembers(MenuTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
  }

}
