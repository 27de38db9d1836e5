/*
 * Maps each picture_entry row to a PicturePart with its id, image url, size, optional caption and
 * position. The cursor is closed in finally whatever happens.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.PicturePart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureEntryMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<PicturePart>> {
  @Override public List<PicturePart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<PicturePart> pictures = new ArrayList<PicturePart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Height is passed before width here, so this order must match the PicturePart constructor
        // rather than the query's column order.
        pictures.add(new PicturePart(
            CursorUtils.getInt(cursor, "article_part_id"),
            CursorUtils.getString(cursor, "image_url"),
            CursorUtils.getInt(cursor, "image_height"),
            CursorUtils.getInt(cursor, "image_width"),
            CursorUtils.getString(cursor, "caption"),
            CursorUtils.getInt(cursor, "position")));
      }
      return pictures;
    } finally {
      cursor.close();
    }
  }
}
