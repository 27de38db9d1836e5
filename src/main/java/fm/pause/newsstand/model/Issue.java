/*
 * Immutable issue row read from the collections join, together with the collection it was reached
 * through. fromCursor reads the cursor's current row by column name, so the query must project
 * issue_id, image_url, state and collection_collection_id.
 */
package fm.pause.newsstand.model;

import android.database.Cursor;

public class Issue {
    public final int issueId;
    public final String imageUrl;
    public final String state;
    public final int collectionId;

    public Issue(int issueId, String imageUrl, String state, int collectionId) {
        this.issueId = issueId;
        this.imageUrl = imageUrl;
        this.state = state;
        this.collectionId = collectionId;
    }

    public static Issue fromCursor(Cursor cursor) {
        int issueId = cursor.getInt(cursor.getColumnIndex("issue_id"));
        String imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
        String state = cursor.getString(cursor.getColumnIndex("state"));
        // An issue in several collections becomes several Issue objects, each with a different
        // collectionId.
        int collectionId = cursor.getInt(cursor.getColumnIndex("collection_collection_id"));
        return new Issue(issueId, imageUrl, state, collectionId);
    }
}
