/*
 * Receives percentage labels that ZoomTrackingImageViewTouch derives from the zoom scale.
 */
package fm.pause.gallery;

public interface ZoomLabelListener {
    void onZoomLabel(String label);
}
