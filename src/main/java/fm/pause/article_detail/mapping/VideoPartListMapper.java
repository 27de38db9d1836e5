/*
 * Maps each row of a SqlBrite query to a VideoPart and derives a per-row playable flag from the
 * video type and the column that type needs. The cursor is read row by row and closed in a finally
 * block.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.VideoPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPartListMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<VideoPart>> {
    /**
     * A row is playable only when type is "vimeo" with a non-null stream_url, or "youtube" with a
     * non-null video_id; any other type, or a null type, gives false. For example, type "youtube"
     * with a null video_id gives false even if stream_url is set.
     */
    private boolean hasPlayableSource(final Cursor cursor) {
        boolean playable = false;
        final String type = CursorUtils.getString(cursor, "type");
        if (type != null) {
            if ("vimeo".equals(type)) {
                playable = CursorUtils.getString(cursor, "stream_url") != null;
            } else if ("youtube".equals(type)) {
                playable = CursorUtils.getString(cursor, "video_id") != null;
            }
        }
        return playable;
    }

    @Override
    public List<VideoPart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
        final Cursor cursor = sqlQuery.run();
        try {
            final List<VideoPart> list = new ArrayList<VideoPart>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Computed while the cursor sits on the current row, because the check reads that
                // row's columns.
                final boolean hasPlayableSource = hasPlayableSource(cursor);
                list.add(
                    new VideoPart(
                        CursorUtils.getInt(cursor, "article_part_id"),
                        CursorUtils.getString(cursor, "thumbnail_url"),
                        CursorUtils.getString(cursor, "caption"),
                        CursorUtils.getString(cursor, "type"),
                        hasPlayableSource,
                        CursorUtils.getInt(cursor, "position")));
            }

            return list;
        } finally {
            // Released even if a named column is absent and reading throws.
            cursor.close();
        }
    }
}
