/*
 * Pipeline step that runs the RenderScript intrinsic Gaussian blur with a fixed radius, reading
 * from input and writing into result.
 */
package fm.pause.image;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur implements RenderScriptStep {

    private float radius;

    public RenderScriptBlur(final float radius) {
        this.radius = radius;
    }

    @Override
    public void apply(final RenderScript rs, final Allocation input, final Allocation result) {
        // U8_4 is four unsigned bytes per pixel, matching ARGB_8888 bitmaps; ScriptIntrinsicBlur
        // accepts radii above 0 and up to 25.
        final Element type = Element.U8_4(rs);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, type);
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(result);
    }

    @Override
    public String toString() {
        // Feeds RenderScriptPipeline.key, so blurs with different radii give different cache keys.
        return getClass().getName() + "(" + radius + ")";
    }
}
