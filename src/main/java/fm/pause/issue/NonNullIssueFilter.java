package fm.pause.issue;

import fm.pause.issue.model.IssueSummary;

/**
 * Lets only non-null issues through, so later actions can read the issue's fields.
 */
class NonNullIssueFilter implements f.c.g_2<IssueSummary, Boolean> {
    final IssueActivity activity;

    NonNullIssueFilter(IssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean a(IssueSummary issue) {
        return issue != null;
    }
}
