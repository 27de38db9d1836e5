/*
 * Tracks one GalleryZoomedEvent per distinct label per page. The fragment keeps the sent labels,
 * so zooming to 3.0 twice reports "50%" only once.
 */
package fm.pause.gallery;

import fm.pause.analytics.gallery.GalleryZoomedEvent;

class ZoomPercentListener implements ZoomLabelListener {

    @Override
    public void onZoomLabel(String label) {
        if (!fragment.loggedZoomLabels.contains(label)) {
            fragment.analytics.track(new GalleryZoomedEvent(picture, label));
            fragment.loggedZoomLabels.add(label);
        }
    }


    final PictureFragment fragment;
    final Picture picture;

    ZoomPercentListener(PictureFragment fragment, Picture picture) {
        this.fragment = fragment;
        this.picture = picture;
    }
}
