/*
 * Launch screen that waits until the local issue table has at least one row, then routes the
 * launch intent. onCreate injects the database, starts a count query on the io scheduler observed
 * on the main thread, and requests an immediate sync; IssueCountListener calls handleIntent once
 * the count is positive. handleIntent opens an issue or article for a link with the app's own
 * scheme, resolves other app links in the background through AppLinkContinuation, and otherwise
 * opens the newsstand. The subscription field is shared with the listener, which ends it before
 * navigating.
 */
package fm.pause.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import bolts.AppLinks;
import bolts.WebViewAppLinkResolver;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import rx.Subscription;

import fm.pause.R;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.billing2.UriParser;
import fm.pause.di.Injectors;
import fm.pause.issue.IssueActivity;
import fm.pause.newsstand.NewsstandActivity;
import fm.pause.provider.ProviderUris;
import fm.pause.sync.SyncRequester;

public class SplashScreen extends Activity {

	com.squareup.sqlbrite.SqlBrite database;
	MixpanelAPI mixpanel;

	/**
	 * Set in onCreate; IssueCountListener unsubscribes it on the first positive count and
	 * onDestroy unsubscribes it again.
	 */
	Subscription subscription;

	final void handleIntent() {
		final Intent intent = getIntent();

		if (intent == null) {
			return;
		}

		final Uri targetUrl = AppLinks.getTargetUrl(intent);

		if (targetUrl != null) {
			util.log.AppLog.d("targetUrl : " + targetUrl);

			if (targetUrl.toString().contains(getResources().getString(R.string.scheme))) {
				//our app link
				handleUri(targetUrl);
			} else {
				//Other app link
				WebViewAppLinkResolver resolver = new WebViewAppLinkResolver(this);
				resolver.getAppLinkFromUrlInBackground(targetUrl).continueWith(new AppLinkContinuation(this));
			}
		} else {
			//no app link: go to newsstand
			int newsstandId = Integer.parseInt(ProviderUris.baseUri.buildUpon().appendEncodedPath(getString(R.string.starting_path)).build().getLastPathSegment());
			openNewsstand(newsstandId);
		}

		// For a foreign app link, finish() runs while resolution is still in the background, so
		// AppLinkContinuation later calls handleUri on a finishing activity.
		finish();
	}

	private void openNewsstand(int newsstandId) {
		Intent intent = new Intent(this, NewsstandActivity.class);
		intent.putExtra("extra_newsstand_id", newsstandId);
		startActivity(intent);
	}

	void handleUri(Uri targetUri) {
		final UriParser uriParser = new UriParser();
		final String contentSegment = uriParser.getPenultimatePathSegment(targetUri);
		final int contentId = uriParser.getLastPathInt(targetUri);

		// Segments other than issues and articles open nothing, yet the activity still finishes.
		switch (contentSegment) {
			case "issues":
				openIssue(contentId);
				break;
			case "articles":
				openArticle(contentId);
				break;
		}

		finish();
	}

	private void openIssue(int issueId) {
		Intent intent = new Intent(this, IssueActivity.class);
		intent.setData(IssueActivity.buildIssueUri(issueId));
		startActivity(intent);
	}

	private void openArticle(int articleId) {
		Intent intent = new Intent(this, ArticleDetailActivity.class);
		intent.setData(ArticleDetailActivity.articleUri(articleId));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Injectors.getInjector(this).inject(this);

		setContentView(R.layout.splash);

		subscription = database.createQuery("issue", "SELECT COUNT(*) FROM issue", new String[0])
				.subscribeOn(rx.schedulers.Schedulers.io())
				.map(new IssueCountMapper(this))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new IssueCountListener(this));

		SyncRequester.requestImmediateSync(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also reached after IssueCountListener has already called unsubscribe() on this same subscription.
		subscription.unsubscribe();
	}
}
