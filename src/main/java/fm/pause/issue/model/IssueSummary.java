/*
 * Holds an immutable summary of one issue joined with its magazine's title, including purchase
 * data and read count. It is built only by fromCursor from the current row of the issue query in
 * IssueRepositoryImpl.loadIssue, matching each field to a column name through CursorUtils.
 */
package fm.pause.issue.model;

import android.database.Cursor;

import fm.pause.database.CursorUtils;

public class IssueSummary {
    public final int issueId;
    public final int magazineId;
    public final String magazineTitle;
    public final String title;
    public final String imageUrl;
    public final String iapId;
    public final String iapDeveloperPayload;
    public final float price;
    public final boolean alreadyPaidFor;
    public final String gridTemplate;
    public final int readCount;

    /**
     * Private, so fromCursor is the only way to create an instance.
     */
    private IssueSummary(int issueId, int magazineId, String magazineTitle, String title, String imageUrl, String iapId, String iapDeveloperPayload, float price, boolean alreadyPaidFor, String gridTemplate, int readCount) {
        this.issueId = issueId;
        this.magazineId = magazineId;
        this.magazineTitle = magazineTitle;
        this.title = title;
        this.imageUrl = imageUrl;
        this.iapId = iapId;
        this.iapDeveloperPayload = iapDeveloperPayload;
        this.price = price;
        this.alreadyPaidFor = alreadyPaidFor;
        this.gridTemplate = gridTemplate;
        this.readCount = readCount;
    }

    /**
     * Reads the current row without moving the cursor. The magazine title comes from a
     * "magazine_title" column, which the query must supply as an alias because the issue also has
     * a "title" column; price is read as a float and already_paid_for as a boolean.
     */
    public static IssueSummary fromCursor(Cursor cursor) {
        return new IssueSummary(
                CursorUtils.getInt(cursor, "issue_id"),
                CursorUtils.getInt(cursor, "magazine_id"),
                CursorUtils.getString(cursor, "magazine_title"),
                CursorUtils.getString(cursor, "title"),
                CursorUtils.getString(cursor, "image_url"),
                CursorUtils.getString(cursor, "iap_id"),
                CursorUtils.getString(cursor, "iap_developer_payload"),
                CursorUtils.getFloat(cursor, "price"),
                CursorUtils.getBoolean(cursor, "already_paid_for"),
                CursorUtils.getString(cursor, "grid_template"),
                CursorUtils.getInt(cursor, "read_count")
        );
    }
}
