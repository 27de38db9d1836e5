/*
 * Snapshot of the player's current position and the track's duration, as the controller produces
 * them.
 */
package fm.pause.music.model;

public class PlaybackPosition {

    public final int position;
    public final int duration;

    public PlaybackPosition(int position, int duration){
        this.position = position;
        this.duration = duration;
    }
}
