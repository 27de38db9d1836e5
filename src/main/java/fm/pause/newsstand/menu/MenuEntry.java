/*
 * Menu item value holding only its MenuType, fixed at construction.
 */
package fm.pause.newsstand.menu;

public class MenuEntry {

    public final MenuType type;

    public MenuEntry(MenuType type) {
        this.type = type;
    }
}
