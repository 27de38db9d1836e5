/*
 * Binds MenuFragment's view fields from its inflated layout and wires the close button. inject
 * looks up each required view by id and casts it to the field's type. reset nulls the same seven
 * fields, so the fragment keeps no references to a discarded view.
 */
package fm.pause.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.pause.R;

public class MenuFragment$$ViewInjector<T extends MenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    target.categoryTabHitBox = finder.castView(finder.findRequiredView(source, R.id.menu_category_tab_hitbox, "field 'categoryTabHitBox'"), R.id.menu_category_tab_hitbox, "field 'categoryTabHitBox'");
    target.sourcesTabHitBox = finder.castView(finder.findRequiredView(source, R.id.menu_sources_tab_hitbox, "field 'sourcesTabHitBox'"), R.id.menu_sources_tab_hitbox, "field 'sourcesTabHitBox'");
    target.categoryTabSeparator = finder.findRequiredView(source, R.id.menu_category_tab_separator, "field 'categoryTabSeparator'");
    target.sourcesTabSeparator = finder.findRequiredView(source, R.id.menu_sources_tab_separator, "field 'sourcesTabSeparator'");
    target.pager = finder.castView(finder.findRequiredView(source, R.id.menu_tab_pager, "field 'pager'"), R.id.menu_tab_pager, "field 'pager'");
    target.categoryTab = finder.castView(finder.findRequiredView(source, R.id.menu_category_tab, "field 'categoryTab'"), R.id.menu_category_tab, "field 'categoryTab'");
    target.sourcesTab = finder.castView(finder.findRequiredView(source, R.id.menu_sources_tab, "field 'sourcesTab'"), R.id.menu_sources_tab, "field 'sourcesTab'");
    View view;
    // The close view is kept in a local, not a field. Only its click listener is set, and that
    // listener calls closeMenu on the target.
    view = finder.findRequiredView(source, R.id.menu_view_close, "method 'closeMenu'");
    view.setOnClickListener(new CloseMenuClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.categoryTabHitBox = null;
    target.sourcesTabHitBox = null;
    target.categoryTabSeparator = null;
    target.sourcesTabSeparator = null;
    target.pager = null;
    target.categoryTab = null;
    target.sourcesTab = null;
  }
}
