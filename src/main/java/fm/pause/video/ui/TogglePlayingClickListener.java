/*
 * Debounced click listener that VideoPlayerActivity$$ViewInjector sets on video_button; it
 * forwards each click to the activity's togglePlaying, which starts or pauses playback.
 */
package fm.pause.video.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePlayingClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity$$ViewInjector injector;
    final VideoPlayerActivity activity;

    TogglePlayingClickListener(VideoPlayerActivity$$ViewInjector injector, VideoPlayerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.togglePlaying();
    }
}
