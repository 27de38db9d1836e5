/*
 * The four states a PlaybackStatus can hold: playing, paused, loading and stopped.
 */
package fm.pause.music.model;

public enum PlaybackState {
    PLAY, PAUSE, LOADING, STOP
}
