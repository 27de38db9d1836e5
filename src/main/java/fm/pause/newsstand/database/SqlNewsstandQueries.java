/*
 * SqlBrite-backed NewsstandQueries that builds joined SQL with SQLiteQueryBuilder and returns
 * observables that re-emit when the listed tables change. Collections come from two queries,
 * collection rows and issue rows joined through collection_issue, merged by CollectionIssueJoiner
 * through combineLatest so a change seen by either re-joins them. Spotlight issues come from one
 * join that starts at the newsstand's spotlight_id collection and is mapped by
 * SpotlightIssueMapper. Both methods bind newsstandId as a query argument, not by concatenation.
 */
package fm.pause.newsstand.database;

import android.database.sqlite.SQLiteQueryBuilder;

import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;

import fm.pause.database.SqlUtils;
import fm.pause.newsstand.model.IssueCollection;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.Arrays;
import java.util.List;

public class SqlNewsstandQueries implements NewsstandQueries {

    private final SqlBrite database;

    public SqlNewsstandQueries(SqlBrite database) {
        this.database = database;
    }

    @Override
    public Observable<List<IssueCollection>> loadCollections(int newsstandId, boolean applyEditionFilter) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The collection id is projected so Issue.fromCursor can record which collection each row
        // came through; an issue in two collections yields two rows.
        String[] projection = {
                SqlUtils.qualify("collection", "collection_collection_id"),
                SqlUtils.qualify("issue", "issue_id"),
                SqlUtils.qualify("issue", "image_url"),
                SqlUtils.qualify("issue", "state"),
        };

        // Inner joins leave collections without linked issues out of this query; the collection
        // query below still returns them, and the joiner then drops them.
        qb.setTables(SqlUtils.from("collection")
                .innerJoin("collection",
                        "collection_issue",
                        "collection_collection_id",
                        "collection_issue_collection_id")
                .innerJoin("collection_issue",
                        "issue",
                        "collection_issue_issue_id",
                        "issue_id")
                .build());


        // SQLiteQueryBuilder combines this appended condition with the selection given to
        // buildQuery using AND.
        if (applyEditionFilter) {
            qb.appendWhere("issue.state = 'public'");
        }

        // Rows come out grouped in collection order and sorted by position within each collection.
        String sql = qb.buildQuery(
                projection,
                "collection_newsstand_id = ?",
                null,
                null,
                "collection_position ASC, collection_issue_position ASC",
                null);

        // Listing both tables makes SqlBrite re-run this query when either collection or issue is
        // changed through it.
        Observable<SqlBrite.Query> issueQuery = database.createQuery(
                Arrays.asList("collection", "issue"),
                sql,
                String.valueOf(newsstandId));

        // Collection rows come unjoined in collection_position order and drive the output order;
        // SELECT * supplies collection_name for IssueCollection.fromCursor and
        // collection_collection_id for the joiner.
        Observable<SqlBrite.Query> collectionQuery = database.createQuery(
                "collection",
                "SELECT * FROM collection WHERE collection_newsstand_id = ? ORDER BY collection_position",
                new String[]{String.valueOf(newsstandId)});

        // combineLatest emits only once both queries have emitted, then again whenever either
        // does.
        return Observable.combineLatest(collectionQuery, issueQuery, new CollectionIssueJoiner());
    }

    @Override
    public Observable<List<SpotlightIssue>> loadSpotlightIssues(int newsstandId, boolean applyEditionFilter) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // No collection id is projected, since spotlight issues are not grouped by collection.
        String[] projection = {
                SqlUtils.qualify("issue", "issue_id"),
                SqlUtils.qualify("issue", "image_url"),
                SqlUtils.qualify("issue", "state"),
        };

        // The join follows the newsstand's spotlight_id to a single collection, then through
        // collection_issue to its issues; if spotlight_id matches no collection, no rows come
        // back.
        qb.setTables(SqlUtils.from("newsstand")
                .innerJoin("newsstand",
                        "collection",
                        "spotlight_id",
                        "collection_collection_id")
                .innerJoin("collection",
                        "collection_issue",
                        "collection_collection_id",
                        "collection_issue_collection_id")
                .innerJoin("collection_issue",
                        "issue",
                        "collection_issue_issue_id",
                        "issue_id")
                .build());

        if (applyEditionFilter) {
            qb.appendWhere("issue.state = 'public'");
        }

        // Results follow the issues' positions within the spotlight collection.
        String sql = qb.buildQuery(
                projection,
                "newsstand.newsstand_id = ?",
                null,
                null,
                "collection_issue_position ASC",
                null);

        // All four joined tables are listed, so a change to any of them re-runs the query and maps
        // a fresh list.
        return database.createQuery(
                Arrays.asList("issue", "newsstand", "collection", "collection_issue"),
                sql,
                String.valueOf(newsstandId)).map(new SpotlightIssueMapper());
    }


}
