/*
 * Asks the controller to load and play the carried track.
 */
package fm.pause.music.model;

import fm.pause.music.playlist.Track;

public class PlayEvent {

    public final Track track;

    public PlayEvent(Track track) {
        this.track = track;
    }
}
