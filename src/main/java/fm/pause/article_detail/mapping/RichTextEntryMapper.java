package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.database.CursorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rich-text rows to RichTextEntry, keeping cursor order.
 */
public class RichTextEntryMapper implements f.c.g_2<com.squareup.c.g_2, List<RichTextEntry>> {
  @Override public List<RichTextEntry> a(com.squareup.c.g_2 sqlQuery) {
    Cursor cursor = sqlQuery.a();
    try {
      // Presized to the row count. An empty result gives an empty list.
      List<RichTextEntry> arts = new ArrayList<RichTextEntry>(cursor.getCount());
      while (cursor.moveToNext()) {
        arts.add(new RichTextEntry(
            CursorUtils.getString(cursor, "text"),
            CursorUtils.getInt(cursor, "position")));
      }
      return arts;
    } finally {
      cursor.close();
    }
  }
}
