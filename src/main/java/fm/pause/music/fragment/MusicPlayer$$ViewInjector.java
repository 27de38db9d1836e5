/*
 * Binds the full player layout's views into a MusicPlayer's fields and attaches click listeners
 * for pause, play, next and previous. reset nulls the fields again. The next and previous views
 * only get listeners and are never stored in a field. Each findRequiredView call fails with its
 * description if source lacks the id. Fields bound before a failing lookup stay set.
 */
package fm.pause.music.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.pause.R;

public class MusicPlayer$$ViewInjector<T extends MusicPlayer> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playlist_pager, "field 'pager'");
    // castView returns the view typed as the field, a ViewPager here.
    target.pager = finder.castView(view, R.id.playlist_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.pause, "field 'pauseButton' and method 'pauseClick'");
    target.pauseButton = view;
    // Uses MusicPlayer's own listeners, because PauseClickListener and PlayClickListener take a
    // MiniPlayer.
    view.setOnClickListener(
      new fm.pause.music.fragment.MusicPlayerPauseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.play, "field 'playButton' and method 'playClick'");
    target.playButton = view;
    view.setOnClickListener(
      new fm.pause.music.fragment.MusicPlayerPlayClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.track_artist, "field 'trackArtist'");
    target.trackArtist = finder.castView(view, R.id.track_artist, "field 'trackArtist'");
    view = finder.findRequiredView(source, R.id.track_title, "field 'trackTitle'");
    target.trackTitle = finder.castView(view, R.id.track_title, "field 'trackTitle'");
    view = finder.findRequiredView(source, R.id.track_image_default, "field 'trackImageDefault'");
    target.trackImageDefault = view;
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    // The seek bar and the two time labels are cast to their widget types, while loadingIcon and
    // trackImageDefault stay plain Views.
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'seekBarProgress'");
    target.seekBarProgress = finder.castView(view, R.id.progress, "field 'seekBarProgress'");
    view = finder.findRequiredView(source, R.id.duration, "field 'seekBarDuration'");
    target.seekBarDuration = finder.castView(view, R.id.duration, "field 'seekBarDuration'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = view;
    // next and previous are bound only for clicks, so the description names the method instead of
    // a field.
    view = finder.findRequiredView(source, R.id.next, "method 'nextClick'");
    view.setOnClickListener(
      new fm.pause.music.fragment.NextClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.previous, "method 'previousClick'");
    view.setOnClickListener(
      new fm.pause.music.fragment.PreviousClickListener(this, target)
    );
  }

  /**
   * Clears exactly the ten fields inject set; the listeners on the views are left in place.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.pauseButton = null;
    target.playButton = null;
    target.trackArtist = null;
    target.trackTitle = null;
    target.trackImageDefault = null;
    target.seekBar = null;
    target.seekBarProgress = null;
    target.seekBarDuration = null;
    target.loadingIcon = null;
  }
}
