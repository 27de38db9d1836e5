/*
 * A Playlist over a list that wraps at both ends: the next of the last track is the first, and the
 * previous of the first is the last. With zero or one track, next and previous both return null.
 */
package fm.pause.music.playlist;

import java.util.ArrayList;
import java.util.List;

public class LoopingPlaylist implements Playlist {

    private final List<Track> tracks;

    public LoopingPlaylist() { this.tracks = new ArrayList<Track>(); }

    /**
     * Keeps the given list itself, so later changes to it show through getTracks and navigation.
     */
    public LoopingPlaylist(List<Track> tracks) { this.tracks = tracks; }

    @Override
    public List<Track> getTracks() {
        return tracks;
    }

    @Override
    public Track next(Track track) {
        final int size = tracks.size();
        Track nextTrack;
        if(size <= 1) {
            nextTrack = null;
        } else {
            // A track not in the list gives -1, which leads to index 0, so next returns the first
            // track. With three tracks, index 2 wraps to 0 and index 0 gives 1.
            int trackIndex = tracks.indexOf(track);
            if(trackIndex >= size-1) {
                nextTrack = tracks.get(0);
            } else {
                nextTrack = tracks.get(trackIndex + 1);
            }
        }
        return nextTrack;
    }

    @Override
    public Track previous(Track track) {
        final int size = tracks.size();
        Track previousTrack;
        if(size <= 1) {
            previousTrack = null;
        } else {
            int trackIndex = tracks.indexOf(track);
            // An absent track's -1 also lands here, so previous returns the last track.
            if(trackIndex <= 0) {
                previousTrack = tracks.get(size - 1);
            } else {
                previousTrack = tracks.get(trackIndex - 1);
            }
        }
        return previousTrack;
    }
}
