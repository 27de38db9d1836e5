package fm.pause.issue.query;

import android.database.Cursor;

import f.c.g_2;

import fm.pause.issue.model.IssueSummary;

public class IssueMapper implements g_2<com.squareup.c.g_2, IssueSummary> {
    @Override
    public IssueSummary a(final com.squareup.c.g_2 input) {
        final Cursor cursor = input.a();
        try {
            // No matching issue yields null rather than an exception.
            if (cursor.getCount() == 0) {
                return null;
            }

            // Only the first row is read; any further rows are ignored.
            cursor.moveToFirst();
            return IssueSummary.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
}
