/*
 * Creates full-width shelves for items that fit no free space.
 */
package fm.pause.layout.packing;

public class ShelfStrip {
    private final int width;

    public ShelfStrip(int width) {
        this.width = width;
    }

    public PlacedRect place(Size size) {
        if (size.width > width) {
            throw new RectangleTooWideException();
        }
        // The shelf spans the whole strip width at the item's height, starting at y=0; the caller
        // moves it down.
        return new PlacedRect(0, 0, width, size.height);
    }
}
