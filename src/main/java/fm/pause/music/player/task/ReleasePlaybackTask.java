package fm.pause.music.player.task;

import android.os.AsyncTask;

import com.google.android.exoplayer.ExoPlayer;

/**
 * Calls release() on the given player on a background thread; ExoPlaybackControl runs it when dropping a
 * player.
 */
public class ReleasePlaybackTask extends AsyncTask<Void, Void, Void> {
    private final ExoPlayer player;

    public ReleasePlaybackTask(ExoPlayer player) {
        this.player = player;
    }

    @Override
    protected Void doInBackground(Void... params) {
        player.release();
        return null;
    }
}
