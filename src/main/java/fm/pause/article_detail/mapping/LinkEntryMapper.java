/*
 * Turns each link_entry row into a LinkPart with its title, image url, target url and position.
 * The list is presized to the row count and the cursor is closed in finally.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.LinkPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkEntryMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<LinkPart>> {
  @Override public List<LinkPart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<LinkPart> links = new ArrayList<LinkPart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // The order is positional and must match the LinkPart constructor.
        links.add(new LinkPart(
                CursorUtils.getString(cursor, "title"),
                CursorUtils.getString(cursor, "image_url"),
                CursorUtils.getString(cursor, "url"),
                CursorUtils.getInt(cursor, "position")
        ));
      }
      return links;
    } finally {
      cursor.close();
    }
  }
}
