/*
 * Asks the controller to pause while playing or loading.
 */
package fm.pause.music.model;

public class PauseEvent {}
