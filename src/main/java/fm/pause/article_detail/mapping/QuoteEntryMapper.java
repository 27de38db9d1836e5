/*
 * Reads the text and position of each quote row into a QuoteEntry. The list starts at the cursor's
 * row count, so zero rows give an empty list, and the cursor is closed in finally.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.QuoteEntry;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class QuoteEntryMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<QuoteEntry>> {
  @Override public List<QuoteEntry> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<QuoteEntry> quotes = new ArrayList<QuoteEntry>(cursor.getCount());
      while (cursor.moveToNext()) {
        quotes.add(new QuoteEntry(
            CursorUtils.getString(cursor, "text"),
            CursorUtils.getInt(cursor, "position")));
      }
      return quotes;
    } finally {
      cursor.close();
    }
  }
}
