/*
 * Turns the result of a SqlBrite query into a list of StreamPart objects, one per cursor row,
 * reading each column by name through CursorUtils. The cursor comes from running the query and is
 * closed before the method returns, whether mapping succeeds or throws. As an rx Func1 it can be
 * mapped over each query emission.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.StreamPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class PartListMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<StreamPart>> {
    @Override
    public List<StreamPart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
        final Cursor cursor = sqlQuery.run();
        try {
            // Presizing to the row count avoids regrowth; an empty result gives an empty list.
            final List<StreamPart> list = new ArrayList<StreamPart>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(
                        new StreamPart(
                                CursorUtils.getInt(cursor, "article_part_id"),
                                CursorUtils.getString(cursor, "artist"),
                                CursorUtils.getString(cursor, "title"),
                                CursorUtils.getString(cursor, "picture"),
                                CursorUtils.getString(cursor, "stream_url"),
                                CursorUtils.getInt(cursor, "stream_id"),
                                CursorUtils.getInt(cursor, "position")));
            }

            return list;
        } finally {
            // Closing in finally releases the cursor even when a missing column makes
            // getColumnIndexOrThrow throw.
            cursor.close();
        }
    }
}
