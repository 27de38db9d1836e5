/*
 * Runs a SqlBrite query and turns each cursor row into a VideoInfo keyed by its article_part_id.
 * The result is a TreeMap sorted by that id. VideoPartStore applies this mapper to every query its
 * observable emits.
 */
package fm.pause.video.store;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func1;

import fm.pause.database.CursorUtils;
import fm.pause.video.VideoInfo;

import java.util.TreeMap;

public class VideoPartMapper implements Func1<SqlBrite.Query, TreeMap<Integer, VideoInfo>> {
    @Override
    public TreeMap<Integer, VideoInfo> call(SqlBrite.Query result) {
        TreeMap<Integer, VideoInfo> videos;
        // run() executes the query each time this mapper is called, so every emission reads
        // current rows.
        Cursor cursor = result.run();
        try {
            videos = new TreeMap<>();
            while (cursor.moveToNext()) {
                VideoInfo part = new VideoInfo(
                        CursorUtils.getInt(cursor, "article_part_id"),
                        CursorUtils.getString(cursor, "type"),
                        CursorUtils.getString(cursor, "thumbnail_url"),
                        CursorUtils.getString(cursor, "caption"),
                        CursorUtils.getString(cursor, "stream_url"),
                        CursorUtils.getString(cursor, "video_id")
                );
                // A row with an id already in the map replaces the earlier entry, so each article
                // part ends up with one video.
                videos.put(part.id, part);
            }
        } finally {
            // The cursor is closed even when reading a column throws.
            cursor.close();
        }
        return videos;
    }
}
