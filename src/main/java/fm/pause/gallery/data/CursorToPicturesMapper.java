/*
 * Turns the gallery query's cursor into a list of Picture objects, one per row, reading the id,
 * image url and caption columns by name.
 */
package fm.pause.gallery.data;

import android.database.Cursor;

import fm.pause.gallery.Picture;

import java.util.ArrayList;
import java.util.List;

import static fm.pause.database.CursorUtils.getInt;
import static fm.pause.database.CursorUtils.getString;

public class CursorToPicturesMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<Picture>> {
    @Override
    public List<Picture> call(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();

        try {
            // getCount sizes the list up front; an empty result yields an empty list.
            List<Picture> pictures = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                pictures.add(new Picture(
                        getInt(cursor, "article_part_id"),
                        getString(cursor, "image_url"),
                        getString(cursor, "caption")
                ));
            }

            return pictures;
        } finally {
            cursor.close();
        }
    }
}
