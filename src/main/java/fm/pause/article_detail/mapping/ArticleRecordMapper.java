/*
 * Runs the query and turns its first row into an ArticleRecord, returning null for an empty
 * result. The cursor is closed in every case.
 */
package fm.pause.article_detail.mapping;

import android.database.Cursor;

import fm.pause.article_detail.model.ArticleRecord;

public class ArticleRecordMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, ArticleRecord> {
  @Override public ArticleRecord call(com.squareup.sqlbrite.SqlBrite.Query sqlQuery) {
    Cursor cursor = sqlQuery.run();
    try {
      if (!cursor.moveToFirst()) return null;
      return ArticleRecord.fromCursor(cursor);
    } finally {
      cursor.close();
    }
  }
}
