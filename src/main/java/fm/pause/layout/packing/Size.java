/*
 * Holds an immutable width and height pair.
 */
package fm.pause.layout.packing;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when the argument fits inside this size in both dimensions.
     */
    public boolean fitsWithin(Size size) {
        return size.width <= width && size.height <= height;
    }
}
