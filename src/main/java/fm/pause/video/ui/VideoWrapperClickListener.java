/*
 * Debounced click listener on the video wrapper. Every accepted tap calls togglePlaying on the
 * activity.
 */
package fm.pause.video.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced so that a quick double tap does not toggle playback twice and undo itself.
 */
class VideoWrapperClickListener extends DebouncingOnClickListener {

    final VideoPlayerActivity$$ViewInjector injector;
    final VideoPlayerActivity activity;

    VideoWrapperClickListener(VideoPlayerActivity$$ViewInjector injector, VideoPlayerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(
            View view
    ) {
        // Toggles rather than sets, so each accepted tap flips the state from whatever it is now.
        activity.togglePlaying();
    }
}
