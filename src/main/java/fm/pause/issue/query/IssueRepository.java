/*
 * Exposes an issue and its article list as Observables keyed by issue id.
 */
package fm.pause.issue.query;

import rx.Observable;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.model.IssueSummary;

import java.util.List;

public interface IssueRepository {
    public Observable<IssueSummary> loadIssue(int issueId);
    public Observable<List<ArticleSummary>> loadArticles(int issueId);
}
