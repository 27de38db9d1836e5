package fm.pause.menu;

import com.squareup.b.am;

public final class MenuListAdapter_Factory implements a.a.a_2 {
  private final a.a_2<MenuListAdapter> membersInjector;
  private final c.a.a_2<am> picassoProvider;

  public MenuListAdapter_Factory(a.a_2<MenuListAdapter> membersInjector,
      c.a.a_2<am> picassoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override public Object a() {
    return createAdapter();
  }

  /**
   * The adapter receives the provided picasso, then gets member injection before it is returned.
   */
  public MenuListAdapter createAdapter() {
    MenuListAdapter instance = new MenuListAdapter(picassoProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<MenuListAdapter> create(a.a_2<MenuListAdapter> membersInjector,
      c.a.a_2<am> picassoProvider) {
    return new MenuListAdapter_Factory(membersInjector, picassoProvider);
  }
}
