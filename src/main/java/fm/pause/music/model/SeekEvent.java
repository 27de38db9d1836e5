/*
 * Asks the controller to seek the player to the carried position.
 */
package fm.pause.music.model;

public class SeekEvent {
    public final int position;

    public SeekEvent(int position) {
        this.position = position;
    }
}
