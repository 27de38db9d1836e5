/*
 * Keeps navigation inside the read-more WebView and hides its progress bar whenever a page
 * finishes loading.
 */
package fm.pause.article_detail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
    final ArticleDetailActivity activity;

    ArticleWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.readMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url in the same view and returning true keeps tapped links in the pane
        // instead of handing them to another app.
        view.loadUrl(url);
        return true;
    }
}
