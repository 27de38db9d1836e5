/*
 * Binds the mini player layout's views into a MiniPlayer's fields and attaches its play and pause
 * buttons to the fragment's click methods. reset clears the same fields again. inject must run
 * before the fragment touches any bound view. After reset, every field it set is null.
 */
package fm.pause.music.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.pause.R;

public class MiniPlayer$$ViewInjector<T extends MiniPlayer> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if source lacks the id, so a layout
    // missing one of these views stops binding there. Any fields bound before that point stay set.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.playlist_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.playlist_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.status_text, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.status_text, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'playClick'");
    target.playButton = view;
    // The listener holds both this injector and the target, and hands each accepted click to
    // playClick.
    view.setOnClickListener(
      new fm.pause.music.fragment.PlayClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.pause_button, "field 'pauseButton' and method 'pauseClick'");
    target.pauseButton = view;
    view.setOnClickListener(
      new fm.pause.music.fragment.PauseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.track_image_default, "field 'trackImageDefault'");
    target.trackImageDefault = view;
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = view;
  }

  /**
   * Nulls exactly the seven fields inject set; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.progressBar = null;
    target.pager = null;
    target.statusText = null;
    target.playButton = null;
    target.pauseButton = null;
    target.trackImageDefault = null;
    target.loadingIcon = null;
  }
}
