/*
 * Predicate for IssueActivity's issue stream that drops null issues, so first() there waits for a
 * loaded issue.
 */
package fm.pause.issue;

import fm.pause.issue.model.IssueSummary;

class NonNullIssueFilter implements rx.functions.Func1<IssueSummary, Boolean> {
    final IssueActivity activity;

    NonNullIssueFilter(IssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(IssueSummary issue) {
        return issue != null;
    }
}
