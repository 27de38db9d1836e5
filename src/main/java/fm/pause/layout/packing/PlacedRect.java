/*
 * Holds an axis-aligned rectangle given by its top-left x,y and a Size. The packer uses it for
 * placed items and free space. x is fixed, while y can be shifted with moveDown and the height
 * replaced with setHeight. Right and bottom are derived as exclusive edges, so x=10 with width 5
 * gives right 15.
 */
package fm.pause.layout.packing;

public class PlacedRect {
    private final int x;
    private int y;
    private Size size;

    public PlacedRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.size = new Size(width, height);
    }

    public PlacedRect(int x, int y, Size size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public int getWidth() {
        return size.width;
    }

    /**
     * Shifts by an offset, not to an absolute position.
     */
    public void moveDown(int height) {
        this.y += height;
    }

    /**
     * Strict comparisons mean shared edges do not intersect: (0,0,40,30) and (40,0,60,30) give 40
     * > 40, which is false.
     */
    public boolean intersects(PlacedRect placed) {
        return getRight() > placed.x
                && getBottom() > placed.y
                && placed.getRight() > x
                && placed.getBottom() > y;
    }

    /**
     * True when the given size is no larger than this rect in both width and height.
     */
    public boolean canFit(Size size) {
        return this.size.fitsWithin(size);
    }

    /**
     * Left and top edges may coincide, but the bottom and right must be strictly greater, so a
     * rect never contains an equal copy of itself.
     */
    public boolean contains(PlacedRect placedRect) {
        return x <= placedRect.x
                && y <= placedRect.y
                && getBottom() > placedRect.getBottom()
                && getRight() > placedRect.getRight();
    }

    public int getHeight() {
        return size.height;
    }

    /**
     * Keeps x and y and moves only the bottom edge.
     */
    public void setHeight(int height) {
        size = new Size(size.width, height);
    }

    public int getRight() {
        return x + size.width;
    }

    public int getBottom() {
        return y + size.height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
