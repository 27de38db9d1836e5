/*
 * Prepares the given ExoPlayer with the first renderer passed to execute and sets it to play once
 * ready, all on a worker thread; only that first renderer is used.
 */
package fm.pause.music.player.task;

import android.os.AsyncTask;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;

public class PreparePlaybackTask extends AsyncTask<TrackRenderer, Void, Void> {
    private final ExoPlayer player;

    public PreparePlaybackTask(ExoPlayer player) {
        this.player = player;
    }

    @Override
    protected Void doInBackground(TrackRenderer... params) {
        player.prepare(params[0]);
        player.setPlayWhenReady(true);

        return null;
    }
}
