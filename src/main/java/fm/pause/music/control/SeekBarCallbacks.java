/*
 * Hooks for the start of a seek drag, its end, and progress the user moves.
 */
package fm.pause.music.control;

public interface SeekBarCallbacks {

    void onSeekStart();

    void onSeekStop();

    void onProgress(int position);
}
