/*
 * Records a zoom on a gallery picture, with the zoom level already formatted as a string;
 * properties() reads the picture's caption and image URL, so the picture must be non-null.
 */
package fm.pause.analytics.gallery;

import fm.pause.analytics.TrackableEvent;
import fm.pause.gallery.Picture;

import java.util.Map;

public class GalleryZoomedEvent implements TrackableEvent
{
    final Picture picture;
    final String zoomPercentage;

    public GalleryZoomedEvent(Picture picture, String zoomPercentage)
    {
        this.picture = picture;
        this.zoomPercentage = zoomPercentage;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new GalleryZoomedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Gallery: Zoomed";
    }
}
