/*
 * Serves the app's content URIs over a SqlBrite database by turning PauseUriMatcher codes into
 * table names. insert, delete and update each accept a different set of codes, and query supports
 * only two grouped join views; any other code throws UnsupportedOperationException, as does
 * getType. The database field is filled by injection in onCreate, which must run before any other
 * call. applyBatch wraps its operations in one transaction and sets a per-thread flag so insert
 * skips its own change notifications, sending one notification on the base URI at the end instead.
 */
package fm.pause.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import fm.pause.di.Injectors;

import java.util.ArrayList;

public class ContentProvider extends android.content.ContentProvider {

  private final static PauseUriMatcher URI_MATCHER = new PauseUriMatcher();

  com.squareup.sqlbrite.SqlBrite database;

  /**
   * The flag is per thread, so a batch on one thread does not suppress notifications for inserts
   * made on another.
   */
  private ThreadLocal<Boolean> inBatch = new ThreadLocal<>();

  /**
   * An unset (null) value counts as not being in a batch.
   */
  private Boolean isInBatch() {
    return inBatch.get() != null && inBatch.get();
  }

  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
    util.log.AppLog.d("Applying " + operations.size() + "operations");
    // An empty list returns an empty array without opening a transaction or sending a
    // notification.
    if (operations.size() == 0) {
      return new ContentProviderResult[0];
    }
    inBatch.set(true);
    database.beginTransaction();
    try {
      ContentProviderResult[] results = new ContentProviderResult[operations.size()];
      int i = 0;
      for (ContentProviderOperation operation : operations) {
        // Each operation gets the results filled so far and its own index, so later operations can
        // refer back to ids from earlier ones; this is why results are stored strictly in order.
        results[i] = operation.apply(this, results, i);
        i++;
      }
      // Reached only if every operation succeeded. If any operation throws, the transaction ends
      // without this mark and its changes are rolled back.
      database.setTransactionSuccessful();
      return results;
    } finally {
      // Runs on success and failure alike: it ends the transaction, notifies observers of the base
      // URI once, and clears the flag so later inserts on this thread notify again.
      database.endTransaction();
      getContext().getContentResolver().notifyChange(ProviderUris.baseUri, null);
      inBatch.set(false);
    }
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    String tableName;
    switch (URI_MATCHER.match(uri)) {
      case 200:
        tableName = "magazine";
        break;
      case 300:
        tableName = "issue";
        break;
      case 500:
        tableName = "article";
        break;
      case 1001:
        tableName = "collection";
        break;
      case 1101:
        tableName = "collection_issue";
        break;
      case 800:
        tableName = "article_part";
        break;
      default:
        throw new UnsupportedOperationException("Uri not supported: " + uri);
    }
    // Returns the number of rows deleted. delete accepts fewer codes than insert.
    return database.delete(tableName, selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    throw new UnsupportedOperationException("Not supporting mime types!");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    String table;
    switch (URI_MATCHER.match(uri)) {
      case 100:
        table = "newsstand";
        break;
      case 300:
        table = "issue";
        break;
      case 200:
        table = "magazine";
        break;
      case 500:
        table = "article";
        break;
      case 700:
        table = "source";
        break;
      case 600:
        table = "category";
        break;
      case 400:
        table = "link";
        break;
      case 800:
        table = "article_part";
        break;
      case 901:
        table = "video_track";
        break;
      case 1001:
        table = "collection";
        break;
      case 1101:
        table = "collection_issue";
        break;
      default:
        throw new UnsupportedOperationException("Uri not supported: " + uri);
    }
    long id = database.insert(table, values);
    // Inside applyBatch the per-row notification is skipped, because the batch sends one
    // afterwards.
    if (!isInBatch()) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public boolean onCreate() {
    // Sets database through the application's injector.
    Injectors.getInjector(getContext()).inject(this);
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String groupBy = null;
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

    switch (URI_MATCHER.match(uri)) {
      case 302:
        queryBuilder.setTables("category JOIN article ON category.category_id = article.category_id");
        // Takes path segment 1 as is: for segments [x, 42, y] it adds issue_id = 42, and
        // SQLiteQueryBuilder ANDs that with the caller's selection.
        queryBuilder.appendWhere("issue_id = " + uri.getPathSegments().get(1));
        // Gives one row per category among the matched articles; the sort defaults to category
        // name when the caller passes none.
        groupBy = "category.category_id";
        if (TextUtils.isEmpty(sortOrder)) {
          sortOrder = "category.name ASC";
        }
        break;
      case 303:
        queryBuilder.setTables("source JOIN article ON source.source_id = article.source_id");
        queryBuilder.appendWhere("issue_id = " + uri.getPathSegments().get(1));
        // Gives one row per source, ordered by source name unless the caller supplies an order.
        groupBy = "source.source_id";
        if (TextUtils.isEmpty(sortOrder)) {
          sortOrder = "source.name ASC";
        }
        break;
      default:
        throw new UnsupportedOperationException("Uri not supported: " + uri);
    }

    // Builds the query without HAVING or LIMIT; selectionArgs bind only the placeholders in the
    // caller's selection.
    String sql = queryBuilder.buildQuery(projection, selection, groupBy, null, sortOrder, null);
    Cursor cursor = database.query(sql, selectionArgs);

    // Ties the cursor to the queried uri so that its observers hear about changes notified on that
    // URI.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // Only code 301 is updatable, always against the issue table; the method returns the number of
    // rows changed.
    switch (URI_MATCHER.match(uri)) {
      case 301:
        return database.update("issue", values, selection, selectionArgs);
      default:
        throw new UnsupportedOperationException("Uri not supported: " + uri);
    }
  }
}
