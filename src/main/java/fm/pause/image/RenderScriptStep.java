package fm.pause.image;

import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * The pipeline creates result with the input's type, so steps must keep size and format.
 */
public interface RenderScriptStep {

    /**
     * @param input
     *         the source allocation
     * @param result
     *         filled with the result
     */
    void apply(RenderScript rs, Allocation input, Allocation result);
}
