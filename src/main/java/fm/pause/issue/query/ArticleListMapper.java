package fm.pause.issue.query;

import android.database.Cursor;

import f.c.g_2;

import fm.pause.issue.model.ArticleSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a whole query result into a list, one summary per row.
 */
public class ArticleListMapper implements g_2<com.squareup.c.g_2, List<ArticleSummary>> {
    @Override
    public List<ArticleSummary> a(final com.squareup.c.g_2 input) {
        final Cursor cursor = input.a();
        try {
            // Sized from the row count, so the list never grows while filling.
            final List<ArticleSummary> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(ArticleSummary.fromCursor(cursor));
            }
            return list;
        } finally {
            // Closed even when mapping a row throws.
            cursor.close();
        }
    }
}
