/*
 * Merges the latest collection query and issue query into a list of IssueCollection objects. Each
 * call runs both queries, reads every issue row into memory once, then walks the collection rows
 * in cursor order, filtering that list by each row's collection id and skipping collections left
 * empty. Both cursors are closed in the finally block, even if reading throws.
 */
package fm.pause.newsstand.database;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import fm.pause.filter.CollectionFilters;
import fm.pause.newsstand.model.Issue;
import fm.pause.newsstand.model.IssueCollection;

public class CollectionIssueJoiner implements Func2<SqlBrite.Query, SqlBrite.Query, List<IssueCollection>> {

    /**
     * Reads the id from the cursor's current row, so the caller must already have moved the cursor
     * onto a row.
     */
    private List<Issue> collectIssues(Cursor collectionCursor, List<Issue> issues) {
        int collectionId = collectionCursor.getInt(collectionCursor.getColumnIndex("collection_collection_id"));
        return CollectionFilters.filter(issues, new CollectionIdPredicate(collectionId));
    }

    @Override
    public List<IssueCollection> call(SqlBrite.Query collectionQuery, SqlBrite.Query issueQuery) {
        // Queries run fresh each time combineLatest emits, so both cursors reflect the database at
        // that moment.
        Cursor collectionCursor = collectionQuery.run();
        Cursor issueCursor = issueQuery.run();

        try {
            // Issues are loaded once so every collection filters the same in-memory list instead
            // of re-reading the issue cursor.
            List<Issue> issues = new ArrayList<Issue>(issueCursor.getCount());
            while (issueCursor.moveToNext()) {
                issues.add(Issue.fromCursor(issueCursor));
            }

            List<IssueCollection> collections = new ArrayList<IssueCollection>(collectionCursor.getCount());
            while (collectionCursor.moveToNext()) {
                List<Issue> collectionIssues = collectIssues(collectionCursor, issues);
                // Collections without any issues are left out.
                if (collectionIssues.size() != 0) {
                    collections.add(IssueCollection.fromCursor(collectionCursor, collectionIssues));
                }
            }

            return collections;

        } finally {
            collectionCursor.close();
            issueCursor.close();
        }
    }
}
