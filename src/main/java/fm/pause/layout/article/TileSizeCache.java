/*
 * Computes pixel sizes for tile kinds on a grid of equal-width columns, and keeps one Size per
 * kind that is replaced whenever the requested dimensions change.
 */
package fm.pause.layout.article;

import fm.pause.layout.packing.Size;

import java.util.HashMap;

public class TileSizeCache {
    private final int columns;
    /**
     * Keyed by type; an entry is made again when a call for a type asks for another size, as for
     * another available width.
     */
    private HashMap<String, Size> cache;

    private Size getOrCreate(int width, int height, String key) {
        // The Size object is replaced only when its width or height differs, so repeated equal
        // requests return the same object.
        if(cache.get(key) == null || cache.get(key).width != width || cache.get(key).height != height) {
            cache.put(key, new Size(width, height));
        }
        return cache.get(key);
    }

    public TileSizeCache(int columns) {
        this.columns = columns;
        this.cache = new HashMap<>(4);
    }

    public Size getSize(String type, int width) {
        // Integer division: a width of 1080 over 3 columns gives col = 360, which makes a
        // vertical_rectangle 360×720, a big_horizontal_rectangle 1080×720 and the issue_cover
        // 1080×360.
        int col = width / columns;
        Size size;
        switch(type) {
            case "issue_cover": size = getOrCreate(width, col, type); break;
            case "vertical_rectangle": size = getOrCreate(col, col * 2, type); break;
            case "horizontal_rectangle": size = getOrCreate(col * 2, col, type); break;
            case "big_horizontal_rectangle": size = getOrCreate(width, col * 2, type); break;
            // Kinds not listed above are sized as small_square, which matches the square layout
            // that LayoutResolver gives them.
            case "small_square": default: size = getOrCreate(col, col, type);
        }
        return size;
    }
}
