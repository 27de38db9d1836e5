/*
 * Loads an article's top-level video entries from SQLite through SqlBrite, joining article_part
 * with video_track, and maps each emitted query with VideoPartMapper.
 */
package fm.pause.video.store;

import android.database.sqlite.SQLiteQueryBuilder;

import fm.pause.video.VideoInfo;

import java.util.Arrays;
import java.util.TreeMap;

public class VideoPartStore implements VideoPartSource {
    private com.squareup.sqlbrite.SqlBrite database;

    public VideoPartStore(com.squareup.sqlbrite.SqlBrite database) {
        this.database = database;
    }

    @Override
    public rx.Observable<TreeMap<Integer, VideoInfo>> loadVideos(int articleId) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The inner join leaves out article parts that have no video_track row.
        qb.setTables("article_part INNER JOIN video_track ON article_part.article_part_id = video_track.article_part_id");

        String[] projection = {
                "article_part.article_part_id",
                "video_id",
                "thumbnail_url",
                "type",
                "stream_url",
                "caption"
        };
        // Selects only parts of kind video_entry with parent_id 0 that belong to the article; the
        // article id is bound as the single string argument.
        String selection = "article_part.article_id = ? AND article_part.parent_id = 0 AND article_part.kind = 'video_entry'";
        String query = qb.buildQuery(projection, selection, null, null, null, null);
        // Listing both tables makes SqlBrite run the query again when either table changes, so
        // subscribers can receive more than one map.
        rx.Observable<com.squareup.sqlbrite.SqlBrite.Query> items = database.createQuery(Arrays.asList(new String[]{"video_track", "article_part"}), query, String.valueOf(articleId));

        return items.map(new VideoPartMapper());
    }
}
