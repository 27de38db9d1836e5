/*
 * Holds one article's header data as public final fields, read by column name from a cursor row
 * produced by the article join in ArticleDetailDataSource. The id fields are ints and every other
 * field is a string, date included.
 */
package fm.pause.article_detail.model;

import android.database.Cursor;

import fm.pause.database.CursorUtils;

public class ArticleRecord {
  public final int articleId;
  public final String title;
  public final String imageUrl;
  public final int sourceId;
  public final String sourceImageUrl;
  public final String sourceName;
  public final String date;
  public final String author;
  public final int categoryId;
  public final String categoryName;
  public final int issueId;
  public final String issueTitle;
  public final int magazineId;
  public final String magazineTitle;
  public final String permalinkUrl;
  public final String linkUrl;

  /**
   * Parameter order differs from field order: author comes before imageUrl, and sourceName before
   * sourceImageUrl, so callers must follow this signature.
   */
  public ArticleRecord(int articleId, String title, String author, String imageUrl,
      String date, int sourceId, String sourceName, String sourceImageUrl, int categoryId,
      String categoryName, int issueId, String issueTitle, int magazineId, String magazineTitle,
      String permalinkUrl, String linkUrl) {
    this.articleId = articleId;
    this.title = title;
    this.imageUrl = imageUrl;
    this.sourceId = sourceId;
    this.sourceImageUrl = sourceImageUrl;
    this.sourceName = sourceName;
    this.date = date;
    this.author = author;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.issueId = issueId;
    this.issueTitle = issueTitle;
    this.magazineId = magazineId;
    this.magazineTitle = magazineTitle;
    this.permalinkUrl = permalinkUrl;
    this.linkUrl = linkUrl;
  }

  /**
   * Reads only the cursor's current row and never moves it, so the caller must position it first,
   * as ArticleRecordMapper does with moveToFirst. Column names such as source_name and link_url
   * must match the aliases the query produces.
   */
  public static ArticleRecord fromCursor(Cursor cursor) {
    return new ArticleRecord(
        CursorUtils.getInt(cursor, "article_id"),
        CursorUtils.getString(cursor, "title"),
        CursorUtils.getString(cursor, "author"),
        CursorUtils.getString(cursor, "image_url"),
        CursorUtils.getString(cursor, "date"),
        CursorUtils.getInt(cursor, "source_id"),
        CursorUtils.getString(cursor, "source_name"),
        CursorUtils.getString(cursor, "source_image_url"),
        CursorUtils.getInt(cursor, "category_id"),
        CursorUtils.getString(cursor, "category_name"),
        CursorUtils.getInt(cursor, "issue_id"),
        CursorUtils.getString(cursor, "issue_title"),
        CursorUtils.getInt(cursor, "magazine_id"),
        CursorUtils.getString(cursor, "magazine_title"),
        CursorUtils.getString(cursor, "permalink_url"),
        CursorUtils.getString(cursor, "link_url")
    );
  }
}
