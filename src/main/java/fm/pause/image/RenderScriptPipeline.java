/*
 * Picasso transformation that runs a fixed sequence of RenderScriptStep objects over a bitmap.
 * Each step reads the current pixels and writes its result back, so every step sees the previous
 * step's output. One RenderScript context is created per transform and destroyed at the end. key
 * joins the class name with each step's toString, so caching tells pipelines apart.
 */
package fm.pause.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import com.squareup.picasso.Transformation;

public class RenderScriptPipeline implements Transformation {

    Context context;
    RenderScriptStep[] processors;

    public RenderScriptPipeline(final Context context, final RenderScriptStep[] processors) {
        this.context = context;
        // An empty array is rejected at construction, so transform runs at least one step.
        if (processors.length == 0) {
            throw new IllegalArgumentException("You should specify at least one bitmap processor");
        }
        this.processors = processors;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        // copy into a mutable bitmap so the results can be written back to it
        Bitmap bitmap = source.copy(source.getConfig(), true);
        // Picasso expects the source recycled when a different bitmap is returned.
        source.recycle();

        RenderScript rs = RenderScript.create(context);

        final Allocation.MipmapControl mipmapControl = Allocation.MipmapControl.MIPMAP_NONE;
        final int usage = Allocation.USAGE_SCRIPT;
        for (RenderScriptStep step : processors) {

            // A fresh input allocation for each step, taken from the bitmap after the previous
            // copyTo, is what chains the steps.
            Allocation input = Allocation.createFromBitmap(rs, bitmap, mipmapControl, usage);
            // Same type, meaning size and element, as the input, so copyTo fits the bitmap
            // exactly.
            final Allocation result = Allocation.createTyped(rs, input.getType());

            step.apply(rs, input, result);
            result.copyTo(bitmap);
        }
        // Releases the context created at the start of this call.
        rs.destroy();
        return bitmap;
    }

    @Override
    public String key() {
        // One RenderScriptBlur(24) step gives
        // "fm.pause.image.RenderScriptPipelinefm.pause.image.RenderScriptBlur(24.0)()".
        String name = getClass().getName();
        for (RenderScriptStep processor : processors) {
            name += processor;
        }
        return name + "()";
    }
}
