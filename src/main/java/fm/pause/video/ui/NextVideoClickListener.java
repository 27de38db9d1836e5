/*
 * Debounced click listener that VideoPlayerActivity$$ViewInjector sets on video_next_button; it
 * forwards each click to the activity's nextVideo.
 */
package fm.pause.video.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextVideoClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity$$ViewInjector injector;
    final VideoPlayerActivity activity;

    NextVideoClickListener(VideoPlayerActivity$$ViewInjector injector, VideoPlayerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.nextVideo();
    }
}
