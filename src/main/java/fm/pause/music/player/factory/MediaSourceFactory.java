/*
 * Turns a track URL string into the renderer that ExoPlaybackControl prepares its player with.
 */
package fm.pause.music.player.factory;

import com.google.android.exoplayer.TrackRenderer;

public interface MediaSourceFactory {
    TrackRenderer create(String trackUrl);
}
