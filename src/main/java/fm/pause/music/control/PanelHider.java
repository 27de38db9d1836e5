/*
 * Single action for hiding a panel, run when the sliding panel expands.
 */
package fm.pause.music.control;

public interface PanelHider {
    void hide();
}
