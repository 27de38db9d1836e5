/*
 * Turns each emission of a SqlBrite query into a list of ArticleSummary, one per result row, in
 * cursor order.
 */
package fm.pause.issue.query;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func1;

import fm.pause.issue.model.ArticleSummary;

import java.util.ArrayList;
import java.util.List;

public class ArticleListMapper implements Func1<SqlBrite.Query, List<ArticleSummary>> {
    @Override
    public List<ArticleSummary> call(final SqlBrite.Query input) {
        // Runs the query again on each call, producing a fresh cursor that this method owns and
        // must close.
        final Cursor cursor = input.run();
        try {
            // Sizes the list to the row count; zero rows give an empty list.
            final List<ArticleSummary> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(ArticleSummary.fromCursor(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
