/*
 * Immutable spotlight issue built from one row of the spotlight join. It has the same fields as
 * Issue minus the collection id, since the spotlight query follows a single collection. fromCursor
 * reads the current row by column name, so the query must project issue_id, image_url and state.
 */
package fm.pause.newsstand.model;

import android.database.Cursor;

public class SpotlightIssue {
    public final int issueId;
    public final String imageUrl;
    public final String state;

    public SpotlightIssue(int issueId, String imageUrl, String state) {
        this.issueId = issueId;
        this.imageUrl = imageUrl;
        this.state = state;
    }

    public static SpotlightIssue fromCursor(Cursor cursor) {
        int issueId = cursor.getInt(cursor.getColumnIndex("issue_id"));
        String imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
        String state = cursor.getString(cursor.getColumnIndex("state"));
        return new SpotlightIssue(issueId, imageUrl, state);
    }
}
