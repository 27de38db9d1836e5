/*
 * Picasso transformation that crops the centred square of the source and paints it as an
 * anti-aliased circle onto a new bitmap with the same side length.
 */
package fm.pause.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCropTransformation implements Transformation {
    private int offsetX;
    private int offsetY;

    @Override public Bitmap transform(Bitmap source) {
        // The square's side is the shorter edge; for 300x200 the diameter is 200 and the offsets
        // are 50 and 0.
        final int diameter = Math.min(source.getWidth(), source.getHeight());

        offsetX = (source.getWidth() - diameter) / 2;
        offsetY = (source.getHeight() - diameter) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, offsetX, offsetY, diameter, diameter);

        // createBitmap can return the source itself when the crop covers it entirely, so the
        // source is recycled only when a distinct bitmap was made; Picasso expects the input
        // recycled when a new bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(diameter, diameter, source.getConfig());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        // The shader maps the square one-to-one onto the output, so the circle is filled with the
        // cropped pixels.
        paint.setShader(
            new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = diameter / 2f;
        // Centre and radius are both diameter/2, so the circle touches all four edges.
        canvas.drawCircle(radius, radius, radius, paint);

        // The square copy is no longer needed once it has been drawn into output.
        squaredBitmap.recycle();
        return output;
    }

    @Override public String key() {
        // The same for every source: the offsets follow from the bitmap being transformed.
        return "circle()";
    }
}
