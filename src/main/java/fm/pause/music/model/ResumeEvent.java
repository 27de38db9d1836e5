/*
 * Asks the controller to resume a paused track once focus is regained.
 */
package fm.pause.music.model;

public class ResumeEvent {}
