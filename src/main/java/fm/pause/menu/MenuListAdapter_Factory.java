/*
 * Dagger factory that builds a MenuListAdapter from the provided Picasso instance, then runs the
 * adapter's members injector on it. get delegates to createAdapter, so each call returns a new
 * adapter.
 */
package fm.pause.menu;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuListAdapter_Factory implements Factory<MenuListAdapter> {
  private final MembersInjector<MenuListAdapter> membersInjector;
  private final Provider<Picasso> picassoProvider;

  public MenuListAdapter_Factory(MembersInjector<MenuListAdapter> membersInjector,
      Provider<Picasso> picassoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override public MenuListAdapter get() {
    return createAdapter();
  }

  public MenuListAdapter createAdapter() {
    MenuListAdapter instance = new MenuListAdapter(picassoProvider.get());
    // Members are injected after construction, so injected fields are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MenuListAdapter> create(MembersInjector<MenuListAdapter> membersInjector,
      Provider<Picasso> picassoProvider) {
    return new MenuListAdapter_Factory(membersInjector, picassoProvider);
  }
}
