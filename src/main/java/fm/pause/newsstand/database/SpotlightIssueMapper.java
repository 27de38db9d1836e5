/*
 * Turns each emitted spotlight query into a list of SpotlightIssue, one per row in cursor order,
 * running the query afresh on every emission. An empty result gives an empty list, and the cursor
 * is closed in finally whether mapping succeeds or throws.
 */
package fm.pause.newsstand.database;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import fm.pause.newsstand.model.SpotlightIssue;

public class SpotlightIssueMapper implements Func1<SqlBrite.Query, List<SpotlightIssue>> {

    @Override
    public List<SpotlightIssue> call(SqlBrite.Query q) {
        Cursor cursor = q.run();
        try {
            List<SpotlightIssue> spotlightIssues = new ArrayList<SpotlightIssue>(cursor.getCount());
            while (cursor.moveToNext()) {
                spotlightIssues.add(SpotlightIssue.fromCursor(cursor));
            }
            return spotlightIssues;

        } finally {
            cursor.close();
        }
    }
}
