/*
 * Creates a new release task for the given player; ExoPlaybackControl executes one per discarded
 * player.
 */
package fm.pause.music.player.task;

import com.google.android.exoplayer.ExoPlayer;

public class ReleasePlaybackTaskFactory {
    public ReleasePlaybackTask create(ExoPlayer player) {
        return new ReleasePlaybackTask(player);
    }
}
