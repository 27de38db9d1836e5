/*
 * Holds the flattened view of one article row used for an issue's article list. fromCursor reads
 * the current cursor row by column name through CursorUtils, so the names it uses must match the
 * result columns of the article query that IssueRepositoryImpl.loadArticles builds.
 */
package fm.pause.issue.model;

import android.database.Cursor;

import fm.pause.database.CursorUtils;

public class ArticleSummary {
    public int id;
    public String shortTitle;

    public boolean free;

    public String imageUrl;
    public boolean coverStory;

    public String categoryName;
    public String color;
    public String sourceName;

    public ArticleSummary(int id, String shortTitle, String imageUrl, boolean coverStory, String categoryName, String color, String sourceName, boolean free) {
        this.id = id;
        this.shortTitle = shortTitle;
        this.imageUrl = imageUrl;
        this.coverStory = coverStory;
        this.categoryName = categoryName;
        this.color = color;
        this.sourceName = sourceName;
        this.free = free;
    }

    /**
     * Reads only the cursor's current row and does not move the cursor; the caller positions it.
     * The id comes from the "article_id" column, and the category and source names from the
     * "category_name" and "source_name" columns.
     */
    public static ArticleSummary fromCursor(Cursor cursor) {
        return new ArticleSummary(
                CursorUtils.getInt(cursor, "article_id"),
                CursorUtils.getString(cursor, "short_title"),
                CursorUtils.getString(cursor, "image_url"),
                CursorUtils.getBoolean(cursor, "is_cover_story"),
                CursorUtils.getString(cursor, "category_name"),
                CursorUtils.getString(cursor, "color"),
                CursorUtils.getString(cursor, "source_name"),
                CursorUtils.getBoolean(cursor, "free"));
    }
}
