package fm.pause.nav.items;

import fm.pause.menu.MenuItem;

/**
 * getImageUrl returns the imageUrl field, and hasImage is always true.
 */
public class DetailedMenuItem implements MenuItem {
    public String title;
    public String imageUrl;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean hasImage() {
        return true;
    }
}
