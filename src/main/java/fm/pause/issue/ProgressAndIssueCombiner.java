/*
 * Combines the filtered articles with the issue: it hides the progress bar once the filtered list
 * has at least one article and stores the issue on the activity; the null result is ignored.
 */
package fm.pause.issue;

import android.view.View;

import java.util.List;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.model.IssueSummary;

class ProgressAndIssueCombiner implements rx.functions.Func2<List<ArticleSummary>, IssueSummary, Void> {
    final IssueActivity activity;

    ProgressAndIssueCombiner(IssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void call(List<ArticleSummary> articles, IssueSummary issue) {
        if (articles.size() > 0)
            activity.progressBar.setVisibility(View.GONE);
        activity.issue = issue;
        return null;
    }
}
