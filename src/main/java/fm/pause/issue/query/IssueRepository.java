package fm.pause.issue.query;

import f.a_2;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.model.IssueSummary;

import java.util.List;

/**
 * Read access to one issue and its articles, both keyed by issue id.
 */
public interface IssueRepository {
    public a_2<IssueSummary> loadIssue(int issueId);
    public a_2<List<ArticleSummary>> loadArticles(int issueId);
}
