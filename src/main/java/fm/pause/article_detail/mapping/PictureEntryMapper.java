package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.PicturePart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps picture rows to PicturePart in cursor order.
 */
public class PictureEntryMapper implements f.c.g_2<com.squareup.c.g_2, List<PicturePart>> {
  @Override public List<PicturePart> a(com.squareup.c.g_2 sqlQuery) {
    Cursor cursor = sqlQuery.a();
    try {
      // Presized to the row count. No rows give an empty list.
      List<PicturePart> pictures = new ArrayList<PicturePart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Height is passed before width here, the reverse of the query's column order.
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
