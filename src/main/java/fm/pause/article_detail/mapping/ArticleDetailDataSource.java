/*
 * Serves an article's data as sqlbrite query observables built with SQLiteQueryBuilder. Article
 * parts live in one article_part table as a tree: top-level parts have parent_id 0 and a kind, and
 * their details are child rows of other kinds linked through parent_id. getParts runs one query
 * per top-level kind, maps each cursor to a typed list and merges the eight lists through
 * ArticleSectionCombiner. getArticle and getStreams each run a single join. Every query binds the
 * article id, as a string, to its ? placeholder.
 */
package fm.pause.article_detail.mapping;

import android.content.Context;
import android.database.sqlite.SQLiteQueryBuilder;

import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.article_detail.model.parts.StreamPart;
import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.LinkPart;
import fm.pause.article_detail.model.parts.PicturePart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.article_detail.model.parts.QuoteEntry;
import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.article_detail.model.parts.VideoPart;
import fm.pause.articles.ArticleCursorMapper;
import fm.pause.database.SqlUtils;
import fm.pause.music.playlist.Track;

import java.util.Arrays;
import java.util.List;

public class ArticleDetailDataSource implements ArticleDetailSource {
  /**
   * Each createQuery on it emits a query at once and again whenever sqlbrite sees a write to one
   * of the named tables.
   */
  private final com.squareup.sqlbrite.SqlBrite database;
  /**
   * Only handed on to ArticleCursorMapper in getStreams.
   */
  private final Context context;

  public ArticleDetailDataSource(com.squareup.sqlbrite.SqlBrite database, Context context) {
    this.database = database;
    this.context = context;
  }

  /**
   * Builds the WHERE clause that keeps the article's top-level parts of one kind. The kind is
   * spliced in as a quoted literal, so kind richtext yields article_part.kind = 'richtext', and
   * the single ? still takes the article id.
   */
  private String kindClause(String kind) {
    return "article_part.article_id = ? AND article_part.parent_id = 0 AND article_part.kind = "
        + "'" + kind + "'";
  }

  /**
   * Returns a join fragment that attaches child parts of one kind under an alias. For example,
   * joinPart("LEFT", "text_t", "richtext") gives " LEFT JOIN article_part AS text_t ON
   * article_part.article_part_id = text_t.parent_id AND text_t.kind = 'richtext'". The leading
   * space lets fragments be appended straight onto a table name. LEFT keeps parents that have no
   * such child, while INNER drops them.
   */
  private String joinPart(String joinKind, String alias, String kind) {
    return " " + joinKind + " JOIN article_part AS " + alias + " ON "
        + "article_part.article_part_id = " + alias + ".parent_id AND " +
        alias + ".kind = " + "'" + kind + "'";
  }

  /**
   * The table argument may be a whole join expression, and the last argument is a part kind handed
   * to kindClause, not a clause. No ORDER BY or LIMIT is set, so rows come back in whatever order
   * SQLite returns.
   */
  private String buildQuery(String table, String[] columns, String clause) {
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables(table);
    return builder.buildQuery(columns, kindClause(clause), null, null, null, null);
  }

  /**
   * Emits the article joined with its source, category, issue, magazine and link part, or null
   * through ArticleRecordMapper when no row matches.
   */
  @Override public rx.Observable<ArticleRecord> getArticle(int articleId) {
    String[] columns = {
        SqlUtils.qualify("article", "article_id"),
        SqlUtils.qualify("article", "title"),
        "author",
        "permalink_url",
        SqlUtils.qualify("article", "image_url"),
        "date",
        SqlUtils.qualify("source", "source_id"),
        SqlUtils.columnAlias("source", "name"),
        SqlUtils.columnAlias("source", "image_url"),
        SqlUtils.qualify("category", "category_id"),
        SqlUtils.columnAlias("category", "name"),
        SqlUtils.qualify("issue", "issue_id"),
        SqlUtils.columnAlias("issue", "title"),
        SqlUtils.qualify("magazine", "magazine_id"),
        SqlUtils.columnAlias("magazine", "title"),
        SqlUtils.alias("article_part", "value", "link_url")
    };

    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables(
        SqlUtils.from("article")
            .leftJoin("article", "source", "source_id", "source_id")
            .leftJoin("article", "category", "category_id", "category_id")
            .leftJoin("article", "issue", "issue_id", "issue_id")
            .leftJoin("issue", "magazine", "magazine_id", "magazine_id")
            .leftJoin("article", "article_part", "article_id", "article_id")
            .addCondition(SqlUtils.qualify("article_part", "kind") + " = 'link'")
            .build());
    // The limit of "1" means at most one row comes back even if several link parts join.
    String query = builder.buildQuery(columns,
        SqlUtils.qualify("article", "article_id") + " = ?",
        null, null, null, "1");
    // Re-runs when any of these five tables changes.
    return database.createQuery(Arrays.asList("article", "source", "category", "magazine", "issue"), query,
        String.valueOf(articleId)).map(new ArticleRecordMapper());
  }

  /**
   * Emits the article's playable tracks: each top-level part that has a stream_url child, with
   * optional artist, title and picture children and the article's title, mapped by
   * ArticleCursorMapper.
   */
  @Override public rx.Observable<List<Track>> getStreams(int articleId) {
    String[] columns = {
        SqlUtils.columnAlias("article", "title"),
        SqlUtils.qualify("article_part", "article_id"),
        SqlUtils.qualify("article_part", "article_part_id"),
        SqlUtils.alias("artist_t", "value", "artist"),
        SqlUtils.alias("title_t", "value", "title"),
        SqlUtils.alias("picture_t", "image_url", "picture"),
        SqlUtils.alias("stream_t", "value", "stream_url"),
        SqlUtils.alias("stream_t", "article_part_id", "stream_id")};
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    // The INNER join on stream_t drops parts with no stream_url child, and the join to article
    // supplies the title column.
    builder.setTables("article_part" +
        joinPart("LEFT", "artist_t", "metadata_artist") +
        joinPart("LEFT", "title_t", "metadata_title") +
        joinPart("LEFT", "picture_t", "picture") +
        joinPart("INNER", "stream_t", "stream_url") +
        "INNER JOIN article ON article_part.article_id = article.article_id");
    String query = builder
        .buildQuery(columns, "article_part.article_id = ? AND article_part.parent_id = 0 "
                + "AND stream_url NOTNULL", null, null, null, null);
    return database.createQuery("article_part", query, String.valueOf(articleId))
        .map(new ArticleCursorMapper(context));
  }

  /**
   * Each of the eight queries below yields its own observable. combineLatest emits nothing until
   * every one has emitted at least once, and after that any re-emission produces a fresh merged
   * list.
   */
  @Override public rx.Observable<List<PositionedItem>> getParts(int articleId) {
    String query;

    // Rich text query.
    query = buildQuery("article_part",new String[]{"article_part.position",
        SqlUtils.alias("article_part", "value", "text")}, "richtext");
    // Rich text is read from the part's own value column, with no child join.
    rx.Observable<List<RichTextEntry>> richText =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new RichTextEntryMapper());

    // Chart query.
    query = buildQuery("article_part"
            + joinPart("LEFT", "text_t", "richtext")
            + joinPart("LEFT", "title_t", "metadata_title")
            + joinPart("LEFT", "artist_t", "metadata_artist")
            + joinPart("LEFT", "image_t", "picture")
            + joinPart("LEFT", "stream_t", "stream_url"),
        new String[]{"article_part.article_part_id",
            "article_part.position",
            SqlUtils.alias("text_t", "value", "text"),
            SqlUtils.alias("title_t", "value", "title"),
            SqlUtils.alias("artist_t", "value", "artist"),
            SqlUtils.alias("image_t", "image_url", "image_url"),
            SqlUtils.alias("stream_t", "value", "stream_url"),
            SqlUtils.alias("stream_t", "article_part_id", "stream_id")}, "chart_entry");
    // Chart entries take text, title, artist, image and stream from optional child parts, so a
    // missing child comes back as null columns.
    rx.Observable<List<ChartPart>> charts =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new ChartEntryMapper());

    // Images with optional caption query.
    query = buildQuery("article_part"
            + joinPart("LEFT", "caption_t", "caption")
            + joinPart("LEFT", "image_t", "picture"),
        new String[]{"article_part.article_part_id",
            "article_part.position",
            SqlUtils.alias("caption_t", "value", "caption"),
            SqlUtils.alias("image_t", "image_url", "image_url"),
            SqlUtils.alias("image_t", "image_width", "image_width"),
            SqlUtils.alias("image_t", "image_height", "image_height")}, "picture_entry");
    // The picture child supplies the url and dimensions; the caption child is optional.
    rx.Observable<List<PicturePart>> pictures =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new PictureEntryMapper());

    // Quotes (which are structurally identical to rich text).
    query = buildQuery("article_part" + joinPart("LEFT", "text_t", "text"), new String[]{
        "article_part.position", SqlUtils.alias("text_t", "value", "text")}, "quote_entry");
    // Unlike rich text, a quote's text comes from a child part of kind text, so a quote without
    // one yields a null text.
    rx.Observable<List<QuoteEntry>> quotes =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new QuoteEntryMapper());

    // Grab link parts and their assorted data.
    query = buildQuery("article_part" + joinPart("LEFT", "link_t", "link_url") +
            joinPart("LEFT", "title_t", "link_title") + joinPart("LEFT", "image_t", "picture"),
        new String[]{
          "article_part.position",
          SqlUtils.alias("link_t", "value", "url"),
          SqlUtils.alias("title_t", "value", "title"),
          SqlUtils.alias("image_t", "image_url", "image_url")
        },
        "link_entry"
    );
    // The url, title and image come from link_url, link_title and picture children, each optional.
    rx.Observable<List<LinkPart>> embeddedLinks =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new LinkEntryMapper());

    // Grab stream parts...
    query = buildQuery(
        "article_part" +
            joinPart("LEFT", "artist_t", "metadata_artist") +
            joinPart("LEFT", "title_t", "metadata_title") +
            joinPart("LEFT", "picture_t", "picture") +
            joinPart("INNER", "stream_t", "stream_url") +
            "INNER JOIN article ON article_part.article_id = article.article_id",
        new String[]{
            "article_part.article_part_id",
            "article_part.article_id",
            "article_part.position",
            SqlUtils.alias("artist_t", "value", "artist"),
            SqlUtils.alias("title_t", "value", "title"),
            SqlUtils.alias("picture_t", "image_url", "picture"),
            SqlUtils.alias("stream_t", "value", "stream_url"),
            SqlUtils.alias("stream_t", "article_part_id", "stream_id")},
        "stream_entry"
    );
    // Uses the same joins as getStreams plus article_id and position, restricted to stream_entry
    // parts, and is mapped by PartListMapper.
    rx.Observable<List<StreamPart>> embeddedTracks =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new PartListMapper());

    // Videos.
    query = buildQuery(
        "article_part INNER JOIN video_track "
            + "ON article_part.article_part_id = video_track.article_part_id",
        new String[] {
          "article_part.article_part_id",
          "article_part.position",
          "video_id",
          "thumbnail_url",
          "type",
          "stream_url",
          "caption"
        }, "video_entry");
    // video_track rows hold the video details and join on article_part_id. This query watches both
    // tables, so a change to either re-emits.
    rx.Observable<List<VideoPart>> videos =
        database.createQuery(Arrays.asList("article_part", "video_track"), query, String.valueOf(articleId))
            .map(new VideoPartListMapper());

    // Footer links, with the image of the article's source.
    query = buildQuery(
        "article_part INNER JOIN article ON article_part.article_id = article.article_id "
            + "LEFT JOIN source ON article.source_id = source.source_id",
        new String[] {
          "article_part_id",
          "value",
          "theme",
          "name",
          "source.image_url"
        }, "link");
    // Footer links are top-level link parts joined to the article's source for its name and image.
    // LinkMapper reads these columns as name and image_url.
    rx.Observable<List<FooterPart>> links =
        database.createQuery("article_part", query, String.valueOf(articleId))
            .map(new LinkMapper());

    // The argument order must match the parameter order of ArticleSectionCombiner.call.
    return rx.Observable.combineLatest(
        richText, charts, pictures, quotes, embeddedLinks, embeddedTracks,
        videos, links, new ArticleSectionCombiner(this));
  }
}
