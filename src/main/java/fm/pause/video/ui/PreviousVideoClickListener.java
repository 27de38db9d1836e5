/*
 * Click handler that moves the activity to the previous video. The debouncing base class filters
 * out rapid repeated clicks before doClick runs.
 */
package fm.pause.video.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviousVideoClickListener extends DebouncingOnClickListener {

    final VideoPlayerActivity$$ViewInjector injector;
    final VideoPlayerActivity activity;

    PreviousVideoClickListener(VideoPlayerActivity$$ViewInjector injector, VideoPlayerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(
            View view
    ) {
        activity.previousVideo();
    }
}
