/*
 * Ordered tracks with neighbour lookup: next and previous give the track after or before the given
 * one.
 */
package fm.pause.music.playlist;

import java.util.List;

public interface Playlist {
    public List<Track> getTracks();
    public Track next(Track track);
    public Track previous(Track track);
}
