package fm.pause.nav.items;

import fm.pause.menu.MenuItem2;

/**
 * Text-only item: never reports an image and has no image url.
 */
public class SimpleMenuItem implements MenuItem2 {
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
