/*
 * Finds the spotlight row's pager and page indicator by required ids and stores them in the
 * holder. reset nulls both fields.
 */
package fm.pause.newsstand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class SpotlightsViewHolder$$ViewInjector<T extends SpotlightsViewHolder>
  implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Both views must exist in the spotlight row layout, or the required lookup fails.
    view = finder.findRequiredView(source, R.id.spotlight_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.spotlight_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.pager_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.pager_indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
