/*
 * Flattens an AudioStartEvent into a property map keyed by display names, with ids stored as boxed
 * integers and the view source turned into a label. All nine entries are filled in the
 * constructor, so the map is complete once construction ends.
 */
package fm.pause.analytics.audio;

import java.util.HashMap;

class AudioStartParams extends HashMap<String, Object>
{
    final AudioStartEvent data;

    AudioStartParams(AudioStartEvent data)
    {
        this.data = data;
        put("Magazine ID", data.magazineId);
        put("Magazine", data.magazine);
        put("Issue ID", data.issueId);
        put("Issue", data.issue);
        put("Article ID", data.articleId);
        put("Article", data.article);
        put("Title", data.title);
        put("Artist", data.artist);
        // Anything but GRID, null included, becomes "Article Detail"; a new ViewSource value would
        // too.
        put("Source", data.source == ViewSource.GRID ? "Issue Grid" : "Article Detail");
    }
}
