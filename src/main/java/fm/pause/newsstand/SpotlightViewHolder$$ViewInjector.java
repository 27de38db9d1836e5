/*
 * Binds a spotlight page. The image view is stored in the holder's image field, and a debouncing
 * click listener on the container view calls onSpotlightClicked. reset clears only image, since
 * the listener is not kept in a field.
 */
package fm.pause.newsstand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import fm.pause.R;

public class SpotlightViewHolder$$ViewInjector<T extends SpotlightViewHolder>
  implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.container, "method 'onSpotlightClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSpotlightClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
