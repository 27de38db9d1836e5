package fm.pause.video.store;

import android.database.Cursor;

import f.c.g_2;

import fm.pause.database.CursorUtils;
import fm.pause.video.VideoInfo;

import java.util.TreeMap;

/**
 * Builds a part-id-ordered map from a cursor. The player uses this order for next and previous,
 * wrapping at either end.
 */
public class VideoPartMapper implements g_2<com.squareup.c.g_2, TreeMap<Integer, VideoInfo>> {
    @Override
    public TreeMap<Integer, VideoInfo> a(com.squareup.c.g_2 result) {
        TreeMap<Integer, VideoInfo> videos;
        Cursor cursor = result.a();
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
                // A repeated part id replaces the earlier row, so each id holds one entry.
                videos.put(part.id, part);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return videos;
    }
}
