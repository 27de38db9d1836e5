/*
 * Picasso transformation applied to spotlight images before they are shown.
 */
package fm.pause.newsstand;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

// Crops the bitmap to a square anchored at its top-left corner.
class TopCropTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // Example: a 1200×800 source yields an 800×800 bitmap taken from its top-left corner.
        final int squaredSize = Math.min(source.getWidth(), source.getHeight());
        final Bitmap squared = Bitmap.createBitmap(source, 0, 0, squaredSize, squaredSize);
        // createBitmap can return the source itself when the crop covers it whole, as for a square
        // image, so it is recycled only when a new bitmap was made.
        if (squared != source) {
            source.recycle();
        }
        return squared;
    }

    @Override
    public String key() {
        return "topCrop()";
    }
}
