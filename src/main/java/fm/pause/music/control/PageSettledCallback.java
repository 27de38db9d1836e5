/*
 * Receives the index of the page the user dragged to.
 */
package fm.pause.music.control;

public interface PageSettledCallback {
    void onPageSettled(int page);
}
