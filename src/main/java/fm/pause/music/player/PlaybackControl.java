/*
 * Playback operations the music code calls, with times in milliseconds.
 */
package fm.pause.music.player;

import fm.pause.music.playlist.Track;

public interface PlaybackControl {
    void release();

    void prepare(Track track);

    void seekTo(int msec);

    void pause();

    void play();

    int getCurrentPosition();

    int getDuration();
}
