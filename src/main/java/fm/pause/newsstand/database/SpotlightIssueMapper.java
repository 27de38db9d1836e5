package fm.pause.newsstand.database;

import android.database.Cursor;

import f.c.g_2;

import java.util.ArrayList;
import java.util.List;

import fm.pause.newsstand.model.SpotlightIssue;

/**
 * Turns a query result into spotlight issues in cursor order, closing the cursor even if a row
 * fails to map.
 */
public class SpotlightIssueMapper implements g_2<com.squareup.c.g_2, List<SpotlightIssue>> {

    @Override
    public List<SpotlightIssue> a(com.squareup.c.g_2 q) {
        Cursor cursor = q.a();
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
