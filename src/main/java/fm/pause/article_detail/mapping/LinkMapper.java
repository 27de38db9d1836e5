/*
 * Builds a FooterPart from each footer-link row: the part id, the source's name and image url, and
 * the link value. An empty result gives an empty list, and the cursor is closed in finally.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<FooterPart>> {
  @Override
  public List<FooterPart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<FooterPart> links = new ArrayList<FooterPart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Positional arguments; keep them in step with FooterPart's constructor.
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
