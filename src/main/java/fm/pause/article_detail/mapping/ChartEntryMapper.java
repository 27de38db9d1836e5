/*
 * Maps each chart_entry row to a ChartPart, reading columns by the names the chart query aliases.
 * The list is sized to the row count, the loop starts from before the first row, and the cursor is
 * closed even if mapping throws.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartEntryMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, List<ChartPart>> {
  @Override public List<ChartPart> call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      List<ChartPart> charts = new ArrayList<ChartPart>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Arguments are positional, so this order must match the ChartPart constructor.
        charts.add(new ChartPart(
            CursorUtils.getInt(cursor, "article_part_id"),
            CursorUtils.getInt(cursor, "stream_id"),
            CursorUtils.getString(cursor, "title"),
            CursorUtils.getString(cursor, "artist"),
            CursorUtils.getString(cursor, "image_url"),
            CursorUtils.getString(cursor, "text"),
            CursorUtils.getString(cursor, "stream_url"),
            CursorUtils.getInt(cursor, "position")));
      }
      return charts;
    } finally {
      cursor.close();
    }
  }
}
