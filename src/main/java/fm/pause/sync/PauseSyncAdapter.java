/*
 * Pulls newsstand, magazine, issue and article data from the REST client and mirrors it into the
 * content provider under authority fm.pause.provider. onPerformSync picks one entry point from the
 * starting URI. The sync and queue methods then walk the parsed JSON tree depth-first. Instead of
 * writing directly, they append inserts and stale-row deletes to the shared pendingOperations
 * list, and video parts met along the way are parked in pendingVideoParts. flushBatch runs once at
 * the end of onPerformSync: it applies the whole list as one batch, then queues and applies video
 * track rows for the parked parts. Stored etags are sent with magazine and issue requests, and the
 * ETag header of each response is written back with the row.
 */
package fm.pause.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.parse.ParseInstallation;

import fm.pause.R;
import fm.pause.api.model.Article;
import fm.pause.api.model.ArticlePart;
import fm.pause.api.model.Category;
import fm.pause.api.model.Collection;
import fm.pause.api.model.CollectionIssue;
import fm.pause.api.model.HomeFeed;
import fm.pause.api.model.Issue;
import fm.pause.api.model.IssueInstallation;
import fm.pause.api.model.Link;
import fm.pause.api.model.Magazine;
import fm.pause.api.model.Source;
import fm.pause.billing2.EncryptedPrefs;
import fm.pause.filter.CollectionFilters;
import fm.pause.issue.ReceiptKeys;
import fm.pause.networking.PauseRest;
import fm.pause.provider.PauseUriMatcher;
import fm.pause.provider.ProviderUris;
import fm.pause.video.VideoInfo;
import fm.pause.video.extractor.VideoPartExtractor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class PauseSyncAdapter extends AbstractThreadedSyncAdapter {
    private final PauseRest rest;
    private final com.squareup.sqlbrite.SqlBrite database;
    private final PauseUriMatcher uriMatcher;
    /**
     * Holds the operations queued by the sync and queue methods during one onPerformSync. Nothing
     * reaches the provider until flushBatch swaps this list out and applies it, so the order of
     * addition is the order of execution.
     */
    private ArrayList<ContentProviderOperation> pendingOperations = new ArrayList<ContentProviderOperation>();
    /**
     * Holds parts of kind video_entry collected while article parts are queued. Their video track
     * rows are queued only after flushBatch has applied the main batch.
     */
    private ArrayList<ArticlePart> pendingVideoParts = new ArrayList<ArticlePart>();

    public PauseSyncAdapter(Context context, PauseRest rest, com.squareup.sqlbrite.SqlBrite database) {
        // The second argument asks AbstractThreadedSyncAdapter to auto-initialize the adapter.
        super(context, true);

        this.rest = rest;
        this.database = database;
        this.uriMatcher = new PauseUriMatcher();
    }

    /**
     * Decodes a response body as JSON into klass. It returns null when the response or its body is
     * null, or when the charset is unsupported. The body must be a TypedByteArray, or the cast
     * below throws ClassCastException.
     */
    private static <T> T parseResponse(Response response, Class<T> klass) {
        if (response == null) {
            return null;
        }

        TypedInput typedInput = response.getBody();
        if (typedInput == null) {
            return null;
        }

        TypedByteArray byteArray = (TypedByteArray) typedInput;
        byte[] bytes = byteArray.getBytes();
        String mimeType = typedInput.mimeType();
        // The charset comes from the Content-Type. For example, "application/json;
        // charset=iso-8859-1" gives iso-8859-1, and a type with no charset parameter falls back to
        // utf-8.
        String charset = MimeUtil.parseCharset(mimeType, "utf-8");

        T res = null;
        try {
            String data = new String(bytes, charset);
            // Gson parses date fields with a millisecond pattern that ends in a literal Z, not a
            // parsed zone. A new Gson instance is built on every call.
            res = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create().fromJson(data, klass);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return res;
    }

    /* retrieve the etag used to query for most recent version */
    private String queryEtag(String table, String idColumn, String id) {
        // table and idColumn are concatenated into the SQL, and the shown callers pass literal
        // names; only id is bound as an argument. Returns null when no row matches, and the cursor
        // is closed before returning.
        String query = "SELECT etag FROM " + table + " WHERE " + idColumn + " = ?";
        Cursor cursor = database.query(query, new String[]{id});
        String etag = null;
        if (cursor.moveToFirst()) {
            etag = cursor.getString(0);
        }

        cursor.close();
        return etag;
    }

    /**
     * Returns the value of the ETag header, whatever the case of its name, or null when there is
     * none.
     */
    private String extractEtag(Response response) {
        List<Header> headers = response.getHeaders();
        Header header = CollectionFilters.find(headers, new ETagHeaderMatcher(this));
        return header == null ? null : header.getValue();
    }

    /**
     * Swaps both pending lists for fresh ones before applying, so anything queued from here on
     * lands in the new lists. After the batch, each parked video part becomes a video track
     * insert, and the method recurses once to apply those. queueVideo never adds to
     * pendingVideoParts, so the nested call finds it empty and stops.
     */
    private void flushBatch() {
        ArrayList<ContentProviderOperation> ops = pendingOperations;
        pendingOperations = new ArrayList<ContentProviderOperation>();
        ArrayList<ArticlePart> videoParts = this.pendingVideoParts;
        pendingVideoParts = new ArrayList<ArticlePart>();

        try {
            getContext()
                    .getContentResolver()
                    .applyBatch("fm.pause.provider", ops);
        } catch (RemoteException | OperationApplicationException e) {
            // A failed batch is only logged; the parked video parts are still turned into rows and
            // flushed below.
            util.log.AppLog.e(e.getMessage());
        }

        if (videoParts.size() > 0) {
            for (ArticlePart videoPart : videoParts) {
                queueVideo(videoPart);
            }
            flushBatch();
        }
    }

    /**
     * Queues one delete for rows whose identifying columns equal the given values and whose
     * toDeleteColumn is not in toSkip, so rows just re-inserted survive. For example, columns
     * {article_id, parent_id}, values {"42", "0"} and toSkip {"7", "8"} give the selection
     * article_id = ? AND parent_id = ? AND article_part_id NOT IN (?,?) with args {"42", "0", "7",
     * "8"}. identifyingColumns and identifyingValues must match in length and order.
     */
    private void deleteStaleRows(Uri contentUri, String[] identifyingColumns, String[] identifyingValues, String toDeleteColumn, ArrayList<String> toSkip) {
        String[] placeholders = new String[toSkip.size()];
        Arrays.fill(placeholders, "?");
        String inClause = TextUtils.join(",", placeholders);
        String selection = TextUtils.join(" = ? AND ", identifyingColumns) + " = ? AND " + toDeleteColumn + " NOT IN (" + inClause + ")";
        String[] toSkipArray = toSkip.toArray(new String[toSkip.size()]);
        // Identifying values come first and skip ids follow, which matches the placeholder order
        // in the selection.
        String[] selectionArgs = Arrays.copyOf(identifyingValues, identifyingValues.length + toSkipArray.length);

        System.arraycopy(toSkipArray, 0, selectionArgs, identifyingValues.length, toSkipArray.length);

        pendingOperations.add(ContentProviderOperation.newDelete(contentUri)
                .withSelection(selection, selectionArgs)
                .build());
    }

    /**
     * Queues the article row, its category, its source and its whole part tree. It then queues a
     * delete for the article's top-level parts (parent_id 0) that are missing from this copy.
     * Stale nested parts are pruned per parent inside queueArticlePart.
     */
    private void queueArticle(Article article) {
        // Schedule an insert for the generic information
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.articleUri).withValue("article_id", article.id).withValue("issue_id", article.getParentId()).withValue("source_id", article.getSourceId()).withValue("category_id", article.getCategoryId()).withValue("author", article.getAuthor()).withValue("date", article.getDate()).withValue("title", article.title).withValue("short_title", article.short_title).withValue("image_url", article.getImageUrl()).withValue("permalink_url", article.permalink_url).withValue("theme", article.theme).withValue("position", article.position).withValue("is_cover_story", article.is_cover_story).withValue("is_elsewhere", article.is_elsewhere).withValue("free", article.free).build());
        queueCategory(article.category);
        queueSource(article.source);

        // When new article parts are added, we will delete all parts that
        // don't exist in the newly downloaded article
        ArrayList<String> ids = new ArrayList<String>(article.parts.length);
        for (ArticlePart part : article.parts) {
            queueArticlePart(part);
            ids.add(String.valueOf(part.id));
        }
        String[] identifyingColumns = new String[]{"article_id", "parent_id"};
        deleteStaleRows(ProviderUris.articlePartUri, identifyingColumns, new String[]{String.valueOf(article.id), "0"}, "article_part_id", ids);
    }

    /**
     * Recurses depth-first, so a part's insert is queued before its children's. Each level ends
     * with a delete of this part's children whose ids are not in the new list.
     */
    private void queueArticlePart(ArticlePart articlePart) {
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.articlePartUri).withValue("article_part_id", articlePart.id).withValue("parent_id", articlePart.parent_id).withValue("article_id", articlePart.article_id).withValue("value", articlePart.value).withValue("kind", articlePart.kind).withValue("position", articlePart.position).withValue("image_url", articlePart.getImageUrl()).withValue("image_width", articlePart.getImageWidth()).withValue("image_height", articlePart.getImageHeight()).build());
        // Only video_entry parts are parked; flushBatch turns them into video track rows after the
        // main batch is applied.
        if (articlePart.kind.equals("video_entry")) {
            pendingVideoParts.add(articlePart);
        }
        ArrayList<String> ids = new ArrayList<String>(articlePart.parts.length);
        for (ArticlePart part : articlePart.parts) {
            queueArticlePart(part);
            ids.add(String.valueOf(part.id));
        }
        // We also want to delete child parts not in the newest copy of the article part
        String[] identifyingColumns = new String[]{"parent_id"};
        deleteStaleRows(ProviderUris.articlePartUri, identifyingColumns, new String[]{String.valueOf(articlePart.id)}, "article_part_id", ids);
    }

    private void queueCategory(Category category) {
        if (category != null) {
            pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.categoryUri).withValue("category_id", category.id).withValue("name", category.name).withValue("color", category.color).build());
        }
    }

    /**
     * newsstandId is stored as collection_newsstand_id. syncNewsstand passes 0 for the spotlight,
     * which keeps the spotlight out of the stale-collection delete keyed by the real newsstand id.
     */
    private void queueCollection(Collection collection, int newsstandId) {
        // Insert the collection
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.collectionUri).withValue("collection_collection_id", collection.id).withValue("collection_name", collection.name).withValue("collection_newsstand_id", newsstandId).withValue("collection_position", collection.position).build());

        // When new collection issues are added, we delete all collection
        // issues that don't exist in the newly downloaded parent collection
        ArrayList<String> ids = new ArrayList<String>(collection.collection_issues.length);
        for (CollectionIssue collectionIssue : collection.collection_issues) {
            ids.add(String.valueOf(collectionIssue.issue_id));
            queueCollectionIssue(collectionIssue, collection.id);
        }
        String[] identifyingColumns = new String[]{"collection_issue_collection_id"};
        // Stale collection issues are matched by issue id within this collection only, so rows of
        // other collections are untouched.
        deleteStaleRows(ProviderUris.collectionIssueUri, identifyingColumns, new String[]{String.valueOf(collection.id)}, "collection_issue_issue_id", ids);
    }

    private void queueCollectionIssue(CollectionIssue collectionIssue, int parentId) {
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.collectionIssueUri).withValue("collection_issue_position", collectionIssue.position).withValue("collection_issue_issue_id", collectionIssue.issue_id).withValue("collection_issue_collection_id", parentId).build());
    }

    /**
     * etag is the response ETag when the issue itself was fetched, and null when the issue comes
     * from a magazine listing.
     */
    private void queueIssue(Issue issue, String etag) {
        // published_at is stored as epoch milliseconds, or null when absent.
        Long publishedAt = issue.published_at == null ? null : issue.published_at.getTime();
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.issueUri).withValue("etag", etag).withValue("issue_id", issue.id).withValue("magazine_id", issue.magazine_id).withValue("position", issue.position).withValue("title", issue.title).withValue("short_about", issue.short_about).withValue("about", issue.about).withValue("image_url", issue.getImageUrl()).withValue("price", issue.price).withValue("iap_id", issue.iap_id).withValue("iap_developer_payload", issue.iap_developer_payload).withValue("state", issue.state).withValue("published_at", publishedAt).withValue("grid_template", issue.grid_template).withValue("read_count", issue.read_count).build());
    }

    private void queueSource(Source source) {
        if (source != null) {
            pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.sourceUri).withValue("source_id", source.id).withValue("name", source.name).withValue("image_url", source.getImageUrl()).build());
        }
    }

    /**
     * Reports an issue as read at most once per local row. Nothing is sent when the issue row is
     * missing or already_read is above 0.
     */
    private void markIssueRead(String issueId) {
        // Don't resend the read if we already know it's read
        String query = "SELECT already_read, read_count FROM issue WHERE issue_id = ?";
        int readCount;
        Cursor issueData = database.query(query, new String[]{issueId});
        try {
            if (issueData.getCount() == 0) {
                return;
            }
            issueData.moveToFirst();

            final int alreadyRead = issueData.getInt(issueData.getColumnIndex("already_read"));
            if (alreadyRead > 0) {
                return;
            }
            readCount = issueData.getInt(issueData.getColumnIndex("read_count"));
        } finally {
            // The finally also closes the cursor on both early returns.
            issueData.close();
        }

        try {
            // The server call comes before the local update. If it fails, nothing is queued and
            // already_read stays 0, so a later call tries again.
            rest.readIssue(new IssueInstallation(issueId, ParseInstallation.getCurrentInstallation().getObjectId()));
        } catch (RetrofitError e) {
            util.log.AppLog.e(e.getMessage());
            return;
        }

        Uri uri = ProviderUris.baseUri.buildUpon().appendPath("issue").appendPath(issueId).build();
        // Marks the row read and bumps the local count from the value read above without
        // refetching the issue; for example, read_count 4 becomes 5.
        pendingOperations.add(ContentProviderOperation.newUpdate(uri).withSelection("issue_id = ?", new String[]{issueId}).withValue("already_read", 1).withValue("read_count", readCount + 1).build());
    }

    /**
     * Fetches one magazine, passing its stored etag, and queues it with the new ETag, its links
     * and its issues. It then deletes this magazine's issues that are no longer listed.
     * newsstandId is null when the sync starts at a magazine URI. On a RetrofitError nothing more
     * is queued for this magazine and the caller continues.
     */
    private void queueMagazine(String magazineId, Integer newsstandId) {
        try {
            String etag = queryEtag("magazine", "magazine_id", magazineId);
            Response response = rest.getMagazine(magazineId, etag);
            Magazine magazine = parseResponse(response, Magazine.class);
            pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.magazineUri).withValue("etag", extractEtag(response)).withValue("magazine_id", magazine.id).withValue("newsstand_id", newsstandId).withValue("title", magazine.title).withValue("about", magazine.about).withValue("iap_id", magazine.iap_id).withValue("image_url", magazine.getImageUrl()).build());
            for (Link link : magazine.links) {
                pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.linkUri).withValue("magazine_id", magazine.id).withValue("uri", link.uri).withValue("anchor", link.anchor).build());
            }
            ArrayList<String> ids = new ArrayList<String>(magazine.issues.length);
            for (Issue issue : magazine.issues) {
                // Issues from the listing are queued with a null etag; only syncIssue stores an
                // issue's own ETag.
                queueIssue(issue, null);
                ids.add(String.valueOf(issue.id));
            }
            String[] identifyingColumns = new String[]{"magazine_id"};
            deleteStaleRows(ProviderUris.issueUri, identifyingColumns, new String[]{magazineId}, "issue_id", ids);
        } catch (RetrofitError e) {
        }
    }

    private void queueVideo(ArticlePart articlePart) {
        // A null VideoInfo queues nothing for this part.
        VideoInfo videoInfo = VideoPartExtractor.extract(articlePart);
        if (videoInfo != null) {
            pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.videoTrackUri).withValue("article_part_id", articlePart.id).withValue("type", videoInfo.type).withValue("thumbnail_url", videoInfo.thumbnailUrl).withValue("caption", videoInfo.caption).withValue("stream_url", videoInfo.streamUrl).withValue("video_id", videoInfo.videoId).build());
        }
    }

    /**
     * Fetches the newsstand with a null etag. The queue order is the newsstand row, the spotlight
     * collection, a delete of magazines with no newsstand, and each magazine, which costs one
     * blocking request apiece through queueMagazine. Then come the stale-magazine delete, the
     * collections and the stale-collection delete.
     */
    private void syncNewsstand(final String newsstandId) {
        Response response;
        try {
            response = rest.getNewsstand(newsstandId, null);
        } catch (RetrofitError e) {
            return;
        }

        HomeFeed homeFeed = parseResponse(response, HomeFeed.class);
        // First we insert the new newsstand; we'll do child cleanup later
        pendingOperations.add(ContentProviderOperation.newInsert(ProviderUris.newsstandUri)
                .withValue("etag", extractEtag(response))
                .withValue("newsstand_id", homeFeed.id)
                .withValue("title", homeFeed.title)
                .withValue("about", homeFeed.about)
                .withValue("spotlight_id", homeFeed.spotlight != null ? homeFeed.spotlight.id : null)
                .build());

        if (homeFeed.spotlight != null) {
            // The spotlight is filed under newsstand 0, so the collection delete keyed by
            // newsstandId below does not remove it.
            queueCollection(homeFeed.spotlight, 0);
        }

        // Removes magazine rows with a null newsstand_id, such as those written when a sync
        // started at a magazine URI.
        pendingOperations.add(ContentProviderOperation.newDelete(ProviderUris.magazineUri)
                .withSelection("newsstand_id IS NULL", null)
                .build());

        // When new magazines are added, we will delete all magazines that don't exist in the newly
        // downloaded newsstand.
        ArrayList<String> ids = new ArrayList<String>(homeFeed.magazines.length);
        for (Magazine magazine : homeFeed.magazines) {
            final String magazineId = String.valueOf(magazine.id);
            queueMagazine(magazineId, homeFeed.id);
            ids.add(magazineId);
        }
        String[] identifyingColumns = new String[]{"newsstand_id"};
        // Rows were inserted under homeFeed.id but are deleted by the URI's newsstandId. The two
        // must name the same newsstand, or freshly inserted magazines would not be among the
        // skipped ids.
        deleteStaleRows(ProviderUris.magazineUri, identifyingColumns, new String[]{newsstandId}, "magazine_id", ids);

        // After collections are added we will delete all collection ids from the table that still
        // have the same newsstand id, and weren't in the newly downloaded newsstand
        ArrayList<String> collectionIds = new ArrayList<String>(homeFeed.collections.length);
        for (Collection collection : homeFeed.collections) {
            collectionIds.add(String.valueOf(collection.id));
            queueCollection(collection, homeFeed.id);
        }
        String[] collectionIdentifyingColumns = new String[]{"collection_newsstand_id"};
        deleteStaleRows(ProviderUris.collectionUri, collectionIdentifyingColumns, new String[]{newsstandId}, "collection_collection_id", collectionIds);
    }

    /**
     * Sends the stored receipt verification value and etag with the request. It then queues the
     * issue with the response ETag, every article with its parts, and a delete of this issue's
     * articles that are not in the response. Only RetrofitError is caught around the request.
     */
    private void syncIssue(final String issueId) {
        Response response;
        try {
            // Get the receipt verification value
            String verificationValue = EncryptedPrefs.create(getContext()).getValue(ReceiptKeys.receiptKey(issueId));
            String eTag = queryEtag("issue", "issue_id", issueId);
            response = rest.getIssue(issueId, eTag, verificationValue);
        } catch (RetrofitError e) {
            return;
        }

        // Queue the issue; child cleanup will be done later
        Issue issue = parseResponse(response, Issue.class);
        queueIssue(issue, extractEtag(response));

        ArrayList<String> ids = new ArrayList<String>(issue.articles.length);
        for (Article article : issue.articles) {
            queueArticle(article);
            ids.add(String.valueOf(article.id));
        }

        String[] identifyingColumns = new String[]{"issue_id"};
        deleteStaleRows(ProviderUris.articleUri, identifyingColumns, new String[]{issueId}, "article_id", ids);
    }

    /**
     * Fetches an article without an etag and queues it. Unlike syncIssue, this path deletes no
     * stale articles.
     */
    private void syncArticle(String articleId) {
        Response response;
        try {
            response = rest.getArticle(articleId);
        } catch (RetrofitError e) {
            return;
        }

        Article article = parseResponse(response, Article.class);
        queueArticle(article);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // starting_position is set by SyncRequester.requestSync. Without it, the sync starts from
        // the path in the starting_path string resource, appended to baseUri.
        final String initialPosition = extras.getString("starting_position");
        Uri initialUri;
        if (initialPosition == null) {
            initialUri = ProviderUris.baseUri.buildUpon().appendEncodedPath(getContext().getString(R.string.starting_path)).build();
        } else {
            initialUri = Uri.parse(initialPosition);
        }
        // The last path segment is the id for every case except 305, which takes the issue id from
        // the segment before it.
        final String id = initialUri.getLastPathSegment();
        switch (uriMatcher.match(initialUri)) {
            case 101: {
                syncNewsstand(id);
                break;
            }
            case 201: {
                queueMagazine(id, null);
                break;
            }
            case 301: {
                syncIssue(id);
                break;
            }
            case 501: {
                syncArticle(id);
                break;
            }
            case 305: {
                List<String> segments = initialUri.getPathSegments();
                // For segments [..., "12", last], index size() - 2 yields "12".
                String issueId = segments.get(segments.size() - 2);
                markIssueRead(issueId);
                break;
            }
            default:
                break;
        }
        // Runs for every case, including unmatched URIs, and applies whatever was queued.
        flushBatch();
    }
}
