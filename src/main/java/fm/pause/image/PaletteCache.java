package fm.pause.image;

import android.graphics.Bitmap;
import android.support.v7.b.e_2;

import com.squareup.b.bk;

import java.util.Map;
import java.util.WeakHashMap;

public final class PaletteCache implements bk {
    private static final PaletteCache instance = new PaletteCache();
    /**
     * Weak keys drop an entry once its bitmap is collected; getPalette then returns null, as for
     * unprocessed bitmaps.
     */
    private static final Map<Bitmap, e_2> palettes = new WeakHashMap<Bitmap, e_2>();

    private PaletteCache() {
    }

    public static e_2 getPalette(Bitmap b) {
        return palettes.get(b);
    }

    public static PaletteCache getInstance() {
        return instance;
    }

    @Override
    public Bitmap a(Bitmap source) {
        e_2 palette = e_2.a(source).a();
        palettes.put(source, palette);
        // Returns source unchanged; only the palette is recorded.
        return source;
    }

    @Override
    public String a() {
        return "";
    }

}
