/*
 * Builds one SQL query for the top-level article parts of an issue that have a stream child, and
 * exposes it as a SqlBrite observable of tracks. Child parts joined by kind supply the artist,
 * title, picture and stream columns. The query is registered against the article_part table, and
 * each emitted query is mapped by ArticleCursorMapper.
 */
package fm.pause.articles;

import android.content.Context;
import android.database.sqlite.SQLiteQueryBuilder;

import fm.pause.database.SqlUtils;
import fm.pause.music.playlist.Track;

import java.util.List;

public class SqlArticleListQuery implements ArticleListQuery {

    private final com.squareup.sqlbrite.SqlBrite database;
    private final Context context;

    public SqlArticleListQuery(com.squareup.sqlbrite.SqlBrite sqlDatabase, Context context) {
        database = sqlDatabase;
        this.context = context;
    }

    /**
     * Joins a child article_part row, under the given alias, whose parent_id is the current part
     * and whose kind matches. For example ("LEFT", "artist_t", "metadata_artist") yields LEFT JOIN
     * article_part AS artist_t ON article_part.article_part_id = artist_t.parent_id AND
     * artist_t.kind = 'metadata_artist'.
     */
    private String buildJoin(String joinType, String alias, String kind) {
        return " " + joinType + " JOIN article_part " +
                "AS " + alias + " " +
                "ON article_part.article_part_id = " + alias + ".parent_id " +
                "AND " + alias + ".kind = '" + kind + "'";
    }

    @Override
    public rx.Observable<List<Track>> loadTracks(int issueId) {

        String[] projection = {
                SqlUtils.columnAlias("article", "title"),
                SqlUtils.qualify("article_part", "article_id"),
                SqlUtils.qualify("article_part", "article_part_id"),
                SqlUtils.alias("artist_t", "value", "artist"),
                SqlUtils.alias("title_t", "value", "title"),
                SqlUtils.alias("picture_t", "image_url", "picture"),
                SqlUtils.alias("stream_t", "value", "stream_url"),
                SqlUtils.alias("stream_t", "article_part_id", "stream_id")
        };

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        String baseTable = "article_part";
        // Artist, title and picture are LEFT joins, so a missing child leaves that column null.
        // The INNER stream join keeps only parts that have a stream_url child.
        queryBuilder.setTables(baseTable +
                        buildJoin("LEFT", "artist_t", "metadata_artist") +
                        buildJoin("LEFT", "title_t", "metadata_title") +
                        buildJoin("LEFT", "picture_t", "picture") +
                        buildJoin("INNER", "stream_t", "stream_url") +
                        "INNER JOIN article ON article_part.article_id = article.article_id"
        );

        // The single ? is bound to issueId below. parent_id = 0 keeps only top-level parts, and
        // stream_url is the projection alias of the stream child's value.
        queryBuilder.appendWhere(
                "article.issue_id = ? " +
                        " AND article_part.parent_id = 0 " +
                        "AND stream_url NOTNULL");

        String query = queryBuilder.buildQuery(projection, null, null, null, null, null);
        return database
                .createQuery(baseTable, query, new String[]{String.valueOf(issueId)})
                .map(new ArticleCursorMapper(context));
    }
}
