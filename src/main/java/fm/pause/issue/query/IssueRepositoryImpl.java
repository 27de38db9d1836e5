/*
 * Reads an issue summary and its article list from the local SQLite database as SqlBrite
 * observables. Each method builds its column list and joins with SqlUtils, builds the SQL with
 * SQLiteQueryBuilder, and binds the issue id as a string argument. It passes the table names the
 * query reads, so SqlBrite emits again when those tables change, and a mapper converts each
 * emission into model objects.
 */
package fm.pause.issue.query;

import android.database.sqlite.SQLiteQueryBuilder;

import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;

import fm.pause.database.SqlUtils;
import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.model.IssueSummary;

import java.util.Arrays;
import java.util.List;

public class IssueRepositoryImpl implements IssueRepository {
    private final SqlBrite database;

    public IssueRepositoryImpl(SqlBrite database) {
        this.database = database;
    }

    @Override
    public Observable<IssueSummary> loadIssue(int issueId) {
        // Column order does not matter to IssueSummary.fromCursor, which reads by name. The
        // magazine title is aliased so it can be told apart from the issue's own title.
        final String[] issueColumns = {
                SqlUtils.qualify("issue", "issue_id"),
                SqlUtils.qualify("issue", "magazine_id"),
                SqlUtils.columnAlias("magazine", "title"),
                SqlUtils.qualify("issue", "title"),
                SqlUtils.qualify("issue", "image_url"),
                SqlUtils.qualify("issue", "iap_id"),
                SqlUtils.qualify("issue", "iap_developer_payload"),
                SqlUtils.qualify("issue", "price"),
                SqlUtils.qualify("issue", "already_paid_for"),
                SqlUtils.qualify("issue", "grid_template"),
                SqlUtils.qualify("issue", "read_count")
        };

        // The inner join drops an issue that has no matching magazine row, so the mapper then
        // yields null.
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(SqlUtils.from("issue")
                .innerJoin("issue", "magazine", "magazine_id", "magazine_id")
                .build());

        // The id is passed as a selection argument for the "?" placeholder, not concatenated into
        // the SQL.
        final String query = builder.buildQuery(issueColumns, "issue_id = ?", null, null, null, null);

        // Lists both joined tables so a change to either one re-runs the query.
        return database.createQuery(Arrays.asList("issue", "magazine"), query, String.valueOf(issueId))
                       .map(new IssueMapper());
    }

    @Override
    public Observable<List<ArticleSummary>> loadArticles(int issueId) {
        final String[] articleColumns = {
                SqlUtils.qualify("article", "article_id"),
                SqlUtils.qualify("article", "short_title"),
                SqlUtils.qualify("article", "image_url"),
                SqlUtils.qualify("article", "is_cover_story"),
                SqlUtils.qualify("article", "free"),

                SqlUtils.columnAlias("category", "name"),
                SqlUtils.qualify("category", "color"),

                SqlUtils.columnAlias("source", "name")
        };

        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Left joins keep an article that has no category or source; its category and source
        // columns are then null.
        builder.setTables(SqlUtils.from("article")
                .leftJoin("article", "category", "category_id", "category_id")
                .leftJoin("article", "source", "source_id", "source_id")
                .build());
        // appendWhere puts the filter into the builder, so the selection passed to buildQuery
        // below is null.
        builder.appendWhere("issue_id = ?");

        // No order clause is given, so row order is whatever SQLite returns.
        final String query = builder.buildQuery(articleColumns, null, null, null, null, null);

        // The three table names match the FROM clause, so changes to categories or sources also
        // refresh the list.
        return database.createQuery(Arrays.asList("article", "category", "source"), query, String.valueOf(issueId))
                       .map(new ArticleListMapper());
    }
}
