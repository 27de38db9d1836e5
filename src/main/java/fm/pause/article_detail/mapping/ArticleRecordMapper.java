package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.ArticleRecord;

/**
 * Turns a query result into at most one ArticleRecord.
 */
public class ArticleRecordMapper implements f.c.g_2<com.squareup.c.g_2, ArticleRecord> {
  @Override public ArticleRecord a(com.squareup.c.g_2 sqlQuery) {
    Cursor cursor = sqlQuery.a();
    try {
      // An empty result yields null rather than a record.
      if (!cursor.moveToFirst()) return null;
      return ArticleRecord.fromCursor(cursor);
    } finally {
      cursor.close();
    }
  }
}
