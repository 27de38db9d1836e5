/*
 * Checks SqlNewsstandQueries.loadSpotlightIssues against a database filled row by row through the
 * app's own helper. The newsstand's spotlight_id is 30, so the query must return the issues of
 * collection 30 and ignore the other collections that share those issues. The test takes the first
 * emission of the returned observable by blocking on it.
 */
package fm.pause.newsstand.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.SqlBrite;

import fm.pause.newsstand.model.SpotlightIssue;
import fm.pause.provider.PauseDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlNewsstandQueriesTest {
    private SqlNewsstandQueries queries;

    @Before
    public void fillNewsstand() {
        PauseDatabaseHelper helper = new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "newsstand.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        insert(db, "newsstand", "newsstand_id", 1, "title", "Pause", "spotlight_id", 30);
        insert(db, "issue", "issue_id", 1, "position", 1, "title", "One", "short_about", "", "about", "", "state", "public");
        insert(db, "issue", "issue_id", 2, "position", 2, "title", "Two", "short_about", "", "about", "", "state", "public");
        insert(db, "issue", "issue_id", 3, "position", 3, "title", "Three", "short_about", "", "about", "", "state", "draft");
        // Collection 20 holds only issue 3, whose state is draft.
        collection(db, 20, "Drafts", 1);
        // Collection 10 holds the same two issues as the spotlight collection, so matching on
        // issue alone would not single out collection 30.
        collection(db, 10, "Latest", 2);
        collection(db, 30, "Spotlight", 3);
        collectionIssue(db, 10, 1, 1);
        collectionIssue(db, 10, 2, 0);
        collectionIssue(db, 20, 3, 0);
        // Inside collection 30, issue 2 has position 0 and issue 1 has position 1. That is why the
        // expected order is [2, 1], not the issues' own positions 1 and 2.
        collectionIssue(db, 30, 1, 1);
        collectionIssue(db, 30, 2, 0);
        queries = new SqlNewsstandQueries(SqlBrite.create(helper));
    }

    @Test
    public void spotlightIssuesComeFromTheSpotlightCollection() {
        List<Integer> ids = new ArrayList<>();
        for (SpotlightIssue issue : queries.loadSpotlightIssues(1, false).toBlocking().first()) {
            ids.add(issue.issueId);
        }
        assertEquals("[2, 1]", ids.toString());
    }

    private static void collection(SQLiteDatabase db, int id, String name, int position) {
        insert(db, "collection", "collection_newsstand_id", 1, "collection_collection_id", id,
                "collection_name", name, "collection_position", position);
    }

    private static void collectionIssue(SQLiteDatabase db, int collectionId, int issueId, int position) {
        insert(db, "collection_issue", "collection_issue_collection_id", collectionId,
                "collection_issue_issue_id", issueId, "collection_issue_position", position);
    }

    /**
     * pairs alternates column name and value, and an odd length throws
     * ArrayIndexOutOfBoundsException. Every value is stored as its string form, leaving conversion
     * to SQLite's column affinity. insertOrThrow turns a constraint failure into an exception.
     */
    private static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        db.insertOrThrow(table, null, values);
    }
}
