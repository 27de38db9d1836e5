/*
 * Bridges ExoPlayer state changes onto the bus. Reaching the ready state posts a
 * LoadingCompleteEvent, which moves the controller from loading to playing. Reaching the ended
 * state posts a PlaybackCompleteEvent, which makes the controller load the next track.
 */
package fm.pause.music.control;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.squareup.otto.Bus;

import fm.pause.music.model.LoadingCompleteEvent;
import fm.pause.music.model.PlaybackCompleteEvent;

public class PlayerEventListener implements ExoPlayer.Listener {

    private final Bus bus;

    public PlayerEventListener(Bus bus) {
        this.bus = bus;
    }

    @Override public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == ExoPlayer.STATE_ENDED){
            bus.post(new PlaybackCompleteEvent());
        }
        if (playbackState == ExoPlayer.STATE_READY){
            bus.post(new LoadingCompleteEvent());
        }
    }

    @Override public void onPlayerError(ExoPlaybackException e) {

    }

}
