package fm.pause.music.player.factory;

import com.google.android.exoplayer.ExoPlayer;

/**
 * Each call creates a separate player, which the caller must release.
 */
public class ExoPlayerFactory {
    // A single renderer is used for audio playback.
    public ExoPlayer create() {
        return ExoPlayer.Factory.newInstance(1);
    }
}
