/*
 * Asks the controller to release the player and give up audio focus.
 */
package fm.pause.music.model;

public class StopEvent {}
