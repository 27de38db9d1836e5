/*
 * Named collection paired with its issues; fromCursor takes the name from the current row's
 * collection_name column and the already-filtered issue list from the caller.
 */
package fm.pause.newsstand.model;

import android.database.Cursor;

import java.util.List;

public class IssueCollection {
    public final String name;
    public final List<Issue> issues;

    public IssueCollection(String name, List<Issue> issues) {
        this.name = name;
        this.issues = issues;
    }

    public static IssueCollection fromCursor(Cursor cursor, List<Issue> issues) {
        String name = cursor.getString(cursor.getColumnIndex("collection_name"));
        return new IssueCollection(name, issues);
    }
}
