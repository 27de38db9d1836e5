/*
 * Kinds of menu entry; each MenuEntry carries one of these two values.
 */
package fm.pause.newsstand.menu;

public enum MenuType {
    ABOUT,
    SETTINGS,
}
