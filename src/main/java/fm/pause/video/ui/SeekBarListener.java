/*
 * Connects seek bar dragging to playback. Each progress change updates the time label. Releasing
 * the thumb seeks the current fragment, re-enables tracking, refreshes the bar and records an
 * analytics event.
 */
package fm.pause.video.ui;

import android.widget.SeekBar;

import fm.pause.analytics.event.video.VideoSeekEvent;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final VideoPlayerActivity activity;
    private int progress;

    SeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps the latest progress value so onStopTrackingTouch seeks to the point where the
        // thumb was released.
        this.progress

                = progress
        ;
        activity.seekBarProgress.setText(activity.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.trackingEnabled = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.currentFragment.seekTo(progress);
        activity.trackingEnabled = true;
        activity.updateSeekBar();
        activity.analytics.track(new VideoSeekEvent(activity.currentVideoId, progress));
    }
}
