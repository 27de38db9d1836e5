/*
 * Carries a tapped article, its tile view for the shared-element transition, and whether the cover
 * tile was tapped; IssueActivity.articleClicked consumes it.
 */
package fm.pause.issue;

import android.view.View;

import fm.pause.issue.model.ArticleSummary;

public class ArticleClickEvent {
    public final ArticleSummary article;
    public final boolean showCover;
    public View view;

    public ArticleClickEvent(final ArticleSummary article, final View view, final boolean cover) {
        this.article = article;
        this.view = view;
        showCover = cover;
    }
}
