/*
 * Signals that the player is ready, so a loading track can start playing.
 */
package fm.pause.music.model;

public class LoadingCompleteEvent {}
