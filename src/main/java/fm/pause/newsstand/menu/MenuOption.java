package fm.pause.newsstand.menu;

/**
 * Pairs a numeric menu id with the label shown for it; neither can change after construction.
 */
public class MenuOption {
    public final int menuId;
    public final String label;

    public MenuOption(int menuId, String label) {
        this.menuId = menuId;
        this.label = label;
    }
}
