/*
 * Thrown by ShelfStrip when an item is wider than the strip.
 */
package fm.pause.layout.packing;

public class RectangleTooWideException extends IllegalArgumentException {
    public RectangleTooWideException() {
        super("Rectangle width cannot exceed width");
    }
}
