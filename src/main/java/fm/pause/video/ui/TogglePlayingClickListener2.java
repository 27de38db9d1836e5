package fm.pause.video.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced so that a quick double tap does not toggle playback twice and undo itself.
 */
class TogglePlayingClickListener2 extends DebouncingOnClickListener {

    final VideoPlayerActivity$$ViewInjector injector;
    final VideoPlayerActivity activity;

    TogglePlayingClickListener2(VideoPlayerActivity$$ViewInjector injector, VideoPlayerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(
            View view
    ) {
        activity.togglePlaying();
    }
}
