/*
 * Drives a single ExoPlayer behind the PlaybackControl interface. Each prepare hands the current
 * player to a background release task, creates a fresh player and prepares it on another
 * background task that also starts playback. The other calls act on the current player; while no
 * player exists they do nothing or return 0.
 */
package fm.pause.music.player;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;

import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.playlist.Track;
import fm.pause.music.player.factory.ExoPlayerFactory;
import fm.pause.music.player.factory.MediaSourceFactory;
import fm.pause.music.player.task.PreparePlaybackTaskFactory;
import fm.pause.music.player.task.ReleasePlaybackTaskFactory;

public class ExoPlaybackControl implements PlaybackControl {
    private final ExoPlayerFactory playerFactory;
    private final MediaSourceFactory mediaSourceFactory;
    private final ExoPlayer.Listener eventListener;
    private final ReleasePlaybackTaskFactory releasePlaybackTaskFactory;
    private final PreparePlaybackTaskFactory preparePlaybackTaskFactory;
    /**
     * Null before the first prepare and after release.
     */
    private ExoPlayer player;

    public ExoPlaybackControl(ExoPlayerFactory playerFactory, MediaSourceFactory mediaSourceFactory, PlayerEventListener eventListener, PreparePlaybackTaskFactory preparePlaybackTaskFactory, ReleasePlaybackTaskFactory releasePlaybackTaskFactory) {
        this.playerFactory = playerFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.eventListener = eventListener;
        this.preparePlaybackTaskFactory = preparePlaybackTaskFactory;
        this.releasePlaybackTaskFactory = releasePlaybackTaskFactory;
    }

    private void releasePlayer() {
        if (player != null) {
            releasePlaybackTaskFactory.create(player).execute();
            // The field is cleared at once, so later calls see no player even though the release
            // itself finishes asynchronously.
            player = null;
        }
    }

    @Override
    public void release() {
        releasePlayer();
    }

    @Override
    public void prepare(Track track) {
        releasePlayer();

        TrackRenderer trackSource = mediaSourceFactory.create(track.url);
        player = playerFactory.create();

        // Preparation and auto-start run on a worker thread, and execute returns immediately.
        preparePlaybackTaskFactory.create(player).execute(trackSource);
        player.addListener(eventListener);
    }

    @Override
    public void seekTo(int time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public int getCurrentPosition() {
        // Narrows the player's long milliseconds to int; with no player both getters report 0.
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player == null ? 0 : (int) player.getDuration();
    }
}
