/*
 * Listens to a ViewPager gallery and reports each page selection as a page change event carrying
 * that picture's article part id. It also sends an all-viewed event when the number of distinct
 * viewed positions reaches the picture count. The initial page counts as both viewed and current,
 * so the first swipe's direction is measured against it. Every selected position must index into
 * pictures, or pictures.get throws.
 */
package fm.pause.analytics.gallery;

import android.support.v4.view.ViewPager;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.gallery.Picture;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageTracker extends ViewPager.SimpleOnPageChangeListener
{

    private final AnalyticsTracker analyticsTracker;
    private final List<Picture> pictures;
    private List<Integer> viewedPages = new ArrayList<>();
    private int currentPage = 0;
    private final int articleId;

    public GalleryPageTracker(AnalyticsTracker analyticsTracker, List<Picture> pictures, int initialPage, int articleId)
    {
        this.analyticsTracker = analyticsTracker;
        this.pictures = pictures;
        this.articleId = articleId;
        viewedPages.add(initialPage);
        currentPage = initialPage;
    }

    private void sendPageChange(int position)
    {
        // Equal positions count as Previous; for example, moving from 2 to 3 gives Next, and
        // moving from 3 to 1 gives Previous.
        String direction = position > currentPage ? "Next" : "Previous";
        analyticsTracker.track(new GalleryPageChangedEvent(articleId, pictures.get(position).articlePartId, direction));
        this.currentPage = position;
    }

    private void markPageViewed(int position)
    {
        // Repeat visits are ignored, so the size check counts each position only once.
        if(!viewedPages.contains(position))
        {
            viewedPages.add(position);
            if(viewedPages.size() == pictures.size())
            {
                analyticsTracker.track(new GalleryAllViewedEvent(articleId));
            }
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        sendPageChange(position);
        markPageViewed(position);
    }
}
