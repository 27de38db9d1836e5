/*
 * Reschedules itself on the given Handler after each run, so a single post starts a loop that
 * publishes position and duration from the PlaybackControl as PlaybackPosition events.
 */
package fm.pause.music.player;

import android.os.Handler;

import com.squareup.otto.Bus;

import fm.pause.music.model.PlaybackPosition;

// Posts the playback position to the bus once a second until stopped.
public class ProgressTicker implements Runnable {
    private final Bus bus;
    private final PlaybackControl playbackControl;
    private final Handler handler;
    private boolean running = true;

    public ProgressTicker(Bus bus, PlaybackControl playbackControl, Handler handler) {
        this.bus = bus;
        this.playbackControl = playbackControl;
        this.handler = handler;
    }

    public void stop() {
        // The next scheduled run sees the flag and skips rescheduling; nothing sets it back to
        // true.
        running = false;
    }

    @Override
    public void run() {
        if (running) {
            bus.post(new PlaybackPosition(playbackControl.getCurrentPosition(), playbackControl.getDuration()));
            handler.postDelayed(this, 1000);
        }
    }
}
