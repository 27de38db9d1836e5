/*
 * Binds the three views of one track page (image, artist and title) into a ViewHolder, casting
 * each to its field's type; reset sets them back to null.
 */
package fm.pause.music.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.pause.R;

public class MiniPlayer$ViewHolder$$ViewInjector<T extends MiniPlayer$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.track_image, "field 'trackImage'");
    // castView returns the found view typed as the field, an ImageView here and a TextView for the
    // two text fields below.
    target.trackImage = finder.castView(view, R.id.track_image, "field 'trackImage'");
    view = finder.findRequiredView(source, R.id.track_artist, "field 'trackArtist'");
    target.trackArtist = finder.castView(view, R.id.track_artist, "field 'trackArtist'");
    view = finder.findRequiredView(source, R.id.track_title, "field 'trackTitle'");
    target.trackTitle = finder.castView(view, R.id.track_title, "field 'trackTitle'");
  }

  @Override public void reset(T target) {
    target.trackImage = null;
    target.trackArtist = null;
    target.trackTitle = null;
  }
}
