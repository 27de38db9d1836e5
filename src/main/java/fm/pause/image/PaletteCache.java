/*
 * Picasso transformation that computes a Palette for each bitmap passing through and stores it
 * under that same bitmap. It returns the input unchanged, so later code can look the palette up
 * with getPalette.
 */
package fm.pause.image;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.squareup.picasso.Transformation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PaletteCache implements Transformation {
    private static final PaletteCache instance = new PaletteCache();
    /**
     * Weak keys let entries vanish once a bitmap is no longer referenced elsewhere. The
     * synchronized wrapper covers puts from Picasso's background threads alongside reads from
     * callers.
     */
    private static final Map<Bitmap, Palette> palettes = Collections.synchronizedMap(new WeakHashMap<Bitmap, Palette>());

    private PaletteCache() {
    }

    /**
     * Returns null for a bitmap that never went through transform or has been collected.
     */
    public static Palette getPalette(Bitmap b) {
        return palettes.get(b);
    }

    public static PaletteCache getInstance() {
        return instance;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // generate runs synchronously, so the palette is stored before Picasso gets the bitmap
        // back.
        Palette palette = Palette.from(source).generate();
        palettes.put(source, palette);
        return source;
    }

    @Override
    public String key() {
        return "";
    }

}
