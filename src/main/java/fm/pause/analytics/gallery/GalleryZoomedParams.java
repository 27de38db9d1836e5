/*
 * Builds the zoom map with camel-case keys from the picture's caption, the picture's image URL and
 * the zoom percentage string, all read at construction.
 */
package fm.pause.analytics.gallery;

import java.util.HashMap;

class GalleryZoomedParams extends HashMap<String, Object>
{
    final GalleryZoomedEvent event;

    GalleryZoomedParams(GalleryZoomedEvent event)
    {
        this.event = event;
        this.put("pictureCaption", event.picture.caption);
        this.put("pictureUrl", event.picture.imageUrl);
        this.put("zoomPercentage", event.zoomPercentage);
    }
}
