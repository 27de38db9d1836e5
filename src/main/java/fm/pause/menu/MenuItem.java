/*
 * One row of a menu list: its label and an optional image URL.
 */
package fm.pause.menu;

public interface MenuItem {
    String getTitle();
    String getImageUrl();
    boolean hasImage();
}
