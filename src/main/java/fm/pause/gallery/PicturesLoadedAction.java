/*
 * Subscriber callback for the gallery load: each emitted list is shown in the pager and a fresh
 * page tracker is attached.
 */
package fm.pause.gallery;

import fm.pause.analytics.gallery.GalleryPageTracker;

import java.util.List;

class PicturesLoadedAction implements rx.functions.Action1<List<Picture>> {

    public void onPicturesLoaded(List<Picture> pictures) {
        // indexOf relies on Picture.equals. A picture not in the list, or a null currentPicture,
        // gives -1, which is clamped to the first page.
        int currentPosition = Math.max(pictures.indexOf(activity.currentPicture), 0);

        // The pictures go in before setCurrentItem, because a pager with zero pages cannot move to
        // the position.
        activity.adapter.setPictures(pictures);

        activity.galleryPager.setCurrentItem(currentPosition);

        // Removing the previous tracker first keeps a repeat emission from stacking listeners on
        // the pager.
        activity.removePageListener();
        
        activity.pageListener = new GalleryPageTracker(
                activity.analytics, pictures, currentPosition, activity.articleId);

        activity.galleryPager.addOnPageChangeListener(activity.pageListener);
    }

    @Override
    public void call(List<Picture> pictures) {
        onPicturesLoaded(pictures);
    }

    final GalleryActivity activity;

    PicturesLoadedAction(GalleryActivity activity) {
        this.activity = activity;
    }
}
