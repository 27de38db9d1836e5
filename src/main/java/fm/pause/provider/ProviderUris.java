/*
 * Holds the content URIs used with the provider: a base URI on the authority fm.pause.provider and
 * one URI per table, each made by appending a single path segment to it. As interface fields they
 * are implicitly public, static and final, so each is built once when the interface is
 * initialized. The provider notifies baseUri after each non-empty batch.
 */
package fm.pause.provider;

import android.net.Uri;

public interface ProviderUris {

  public Uri baseUri = Uri.parse("content://fm.pause.provider");

  public Uri issueUri = baseUri.buildUpon().appendPath("issue").build();

  public Uri magazineUri = baseUri.buildUpon().appendPath("magazine").build();

  public Uri newsstandUri = baseUri.buildUpon().appendPath("newsstand").build();

  public Uri linkUri = baseUri.buildUpon().appendPath("link").build();

  public Uri articleUri = baseUri.buildUpon().appendPath("article").build();

  public Uri categoryUri = baseUri.buildUpon().appendPath("category").build();

  public Uri sourceUri = baseUri.buildUpon().appendPath("source").build();

  public Uri articlePartUri = baseUri.buildUpon().appendPath("article_part").build();

  public Uri videoTrackUri = baseUri.buildUpon().appendPath("video_track").build();

  public Uri collectionUri = baseUri.buildUpon().appendPath("collection").build();

  public Uri collectionIssueUri = baseUri.buildUpon().appendPath("collection_issue").build();
}
