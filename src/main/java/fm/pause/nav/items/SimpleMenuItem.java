/*
 * Represents a menu entry with a title only; it reports no image and a null image url.
 */
package fm.pause.nav.items;

import fm.pause.menu.MenuItem;

public class SimpleMenuItem implements MenuItem {
    public String title;

    @Override public String getTitle() {
        return title;
    }

    @Override public String getImageUrl() {
        return null;
    }

    @Override public boolean hasImage() {
        return false;
    }
}
