/*
 * Asks the controller to load the track before the current one.
 */
package fm.pause.music.model;

public class PreviousEvent {}
