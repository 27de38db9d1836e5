/*
 * Wires the footer's about and settings views to the holder's click methods through debouncing
 * listeners. No views are kept in fields, so reset has nothing to clear.
 */
package fm.pause.newsstand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import fm.pause.R;

public class FooterViewHolder$$ViewInjector<T extends FooterViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about, "method 'onAboutClick'");
    // The anonymous listener captures target, which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "method 'onSettingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
