/*
 * Carries a playlist over the bus to its subscribers.
 */
package fm.pause.music.model;

import fm.pause.music.playlist.Playlist;

public class PlaylistEvent {

    public final Playlist playlist;

    public PlaylistEvent(Playlist playlist) {
        this.playlist = playlist;
    }
}
