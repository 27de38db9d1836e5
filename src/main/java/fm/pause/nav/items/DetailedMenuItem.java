package fm.pause.nav.items;

import fm.pause.menu.MenuItem;

/**
 * getImageUrl returns the subtitle field, and hasImage is always true.
 */
public class DetailedMenuItem implements MenuItem {
    public String title;
    public String subtitle;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return subtitle;
    }

    @Override
    public boolean hasImage() {
        return true;
    }
}
