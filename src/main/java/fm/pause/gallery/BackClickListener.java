/*
 * Click handler that passes a tap on to GalleryActivity.onBackPressed, so it closes the gallery as
 * the back key does. The debouncing base class drops a click that arrives too soon after the
 * previous one.
 */
package fm.pause.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final GalleryActivity$$ViewInjector injector;
    final GalleryActivity activity;

    BackClickListener(GalleryActivity$$ViewInjector injector, GalleryActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackPressed();
    }
}
