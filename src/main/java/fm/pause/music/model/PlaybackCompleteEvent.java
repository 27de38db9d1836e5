/*
 * Signals that the current track ended, so the next one loads.
 */
package fm.pause.music.model;

public class PlaybackCompleteEvent {}
