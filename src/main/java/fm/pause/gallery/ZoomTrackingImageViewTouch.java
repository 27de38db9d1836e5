/*
 * Zoomable image view that turns each zoom change into a coarse percentage label for analytics.
 */
package fm.pause.gallery;

import android.content.Context;
import android.util.AttributeSet;

public class ZoomTrackingImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {
    private ZoomLabelListener zoomListener;

    public ZoomTrackingImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomTrackingImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Maps the current zoom scale to a percentage label and reports it to the listener.
    @Override
    protected void onZoom(float scale) {
        super.onZoom(scale);
        util.log.AppLog.d("onZoom : " + scale);

        // The bands are half-open and 0.75 wide: 1.75 up to below 2.5 gives "25%", so 3.0 gives
        // "50%". Only exactly 4.0 gives "100%". Scales below 1.75 or above 4.0 send nothing.
        if (1.75F <= scale && scale < 2.5F) {
            zoomListener.onZoomLabel("25%");
        } else if (2.5F <= scale && scale < 3.25F) {
            zoomListener.onZoomLabel("50%");
        } else if (3.25F <= scale && scale < 4.0F) {
            zoomListener.onZoomLabel("75%");
        } else if (scale == 4.0F) {
            zoomListener.onZoomLabel("100%");
        }
    }

    public void setZoomListener(ZoomLabelListener listener) {
        zoomListener = listener;
    }
}
