/*
 * Binds MenuTabFragment's list view from its inflated layout, failing if the id is missing. reset
 * clears that field again.
 */
package fm.pause.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.pause.R;

public class MenuTabFragment$$ViewInjector<T extends MenuTabFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.menuListView = finder.castView(finder.findRequiredView(source, R.id.menu_list_view, "field 'menuListView'"), R.id.menu_list_view, "field 'menuListView'");
  }

  @Override public void reset(T target) {
    target.menuListView = null;
  }
}
