package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps footer link rows to FooterParts in cursor order.
 */
public class LinkMapper implements f.c.g_2<com.squareup.c.g_2, List<FooterPart>> {
  @Override
  public List<FooterPart> a(com.squareup.c.g_2 sqlQuery) {
    Cursor cursor = sqlQuery.a();
    try {
      // Presized to the row count. No rows give an empty list.
      List<FooterPart> links = new ArrayList<FooterPart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Only these four columns are read from each row.
        links.add(new FooterPart(
            CursorUtils.getInt(cursor, "article_part_id"),
            CursorUtils.getString(cursor, "name"),
            CursorUtils.getString(cursor, "image_url"),
            CursorUtils.getString(cursor, "value")
        ));
      }
      return links;
    } finally {
      cursor.close();
    }
  }
}
