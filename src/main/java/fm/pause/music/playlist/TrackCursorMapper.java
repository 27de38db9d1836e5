/*
 * Builds a Track from the cursor's current row, reading each column by name. The stored stream URL
 * is resolved with the stream id and context before use, and the stream id is also kept on the
 * Track.
 */
package fm.pause.music.playlist;

import android.content.Context;
import android.database.Cursor;

import fm.pause.database.CursorUtils;
import fm.pause.music.util.AudioUrlResolver;

public class TrackCursorMapper {
    public static Track createFromCursor(Cursor cursor, Context context) {
        int streamId = CursorUtils.getInt(cursor, "stream_id");
        String rawUrl = CursorUtils.getString(cursor, "stream_url");
        // The resolved URL, not the raw column value, is what goes into the Track.
        String url = AudioUrlResolver.resolve(rawUrl, streamId, context);
        return new Track(
                url,
                CursorUtils.getString(cursor, "artist"),
                CursorUtils.getString(cursor, "title"),
                CursorUtils.getString(cursor, "picture"),
                streamId,
                CursorUtils.getInt(cursor, "article_id"),
                CursorUtils.getString(cursor, "article_title"),
                CursorUtils.getInt(cursor, "article_part_id")
        );
    }
}
