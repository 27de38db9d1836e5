/*
 * Turns each emission of a SqlBrite query into a single IssueSummary read from the first result
 * row.
 */
package fm.pause.issue.query;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func1;

import fm.pause.issue.model.IssueSummary;

public class IssueMapper implements Func1<SqlBrite.Query, IssueSummary> {
    @Override
    public IssueSummary call(final SqlBrite.Query input) {
        final Cursor cursor = input.run();
        try {
            // With no matching row the mapper yields null instead of a summary.
            if (cursor.getCount() == 0) {
                return null;
            }

            // Moves to the first row; any further rows are ignored.
            cursor.moveToFirst();
            return IssueSummary.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
}
