/*
 * Converts each rich text row into a RichTextEntry of text and position. The list is presized to
 * the row count, and the cursor is closed in finally even when a read throws.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class RichTextEntryMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<RichTextEntry>> {
  @Override public List<RichTextEntry> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<RichTextEntry> entries = new ArrayList<RichTextEntry>(cursor.getCount());
      while (cursor.moveToNext()) {
        entries.add(new RichTextEntry(
            CursorUtils.getString(cursor, "text"),
            CursorUtils.getInt(cursor, "position")));
      }
      return entries;
    } finally {
      cursor.close();
    }
  }
}
