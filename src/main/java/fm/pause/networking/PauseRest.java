/*
 * Retrofit interface for the backend's JSON endpoints. Each method returns the raw Response, so
 * callers read the status, headers and body themselves.
 */
package fm.pause.networking;

import fm.pause.api.model.IssueInstallation;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PauseRest {
	/**
	 * The etag goes in If-None-Match, which lets the server answer 304 Not Modified when the
	 * resource is unchanged.
	 */
	@GET("/newsstands/{id}.json")
	Response getNewsstand(@Path("id") String newsstandId, @Header("If-None-Match") String etag);

	@GET("/magazines/{id}.json")
	Response getMagazine(@Path("id") String magazineId, @Header("If-None-Match") String etag);

	/**
	 * No etag here, so every article fetch is unconditional.
	 */
	@GET("/articles/{id}.json")
	Response getArticle(@Path("id") String articleId);

	@GET("/issues/{id}.json")
	Response getIssue(@Path("id") String issueId, @Header("If-None-Match") String etag, @Header("X-Receipt-Android") String receipt);

	/**
	 * The IssueInstallation object is sent as the request body.
	 */
	@POST("/issue_reads.json")
	Response readIssue(@Body IssueInstallation readIssueRequest);
}
