/*
 * An Rx Action1 that sends one IssueOpenedEvent per IssueSummary it receives. The event is sent
 * through the activity's analytics field. The flag given at construction picks the open source
 * reported.
 */
package fm.pause.issue;

import fm.pause.analytics.issuegrid.IssueOpenSource;
import fm.pause.analytics.issuegrid.IssueOpenedEvent;
import fm.pause.issue.model.IssueSummary;

/**
 * Only tracks that the issue was opened, with the source set by the newsstand extra. Nothing is
 * purchased here.
 */
class IssueOpenedAction implements rx.functions.Action1<IssueSummary> {
    /**
     * Its analytics field is read on each call, not captured here, so it must be set before the
     * first emission.
     */
    final IssueActivity activity;
    final boolean fromNewsstand;

    IssueOpenedAction(IssueActivity activity, boolean fromNewsstand) {
        this.activity = activity;
        this.fromNewsstand = fromNewsstand;
    }

    public void trackIssueOpened(IssueSummary issue) {
        // true gives NEWSSTAND, false gives NOTIFICATION; there is no third value.
        activity.analytics.track(new IssueOpenedEvent(issue.issueId, issue.title, issue.magazineId, issue.magazineTitle, fromNewsstand ? IssueOpenSource.NEWSSTAND : IssueOpenSource.NOTIFICATION));
    }

    @Override
    public void call(IssueSummary issue) {
        // In onCreate, null issues are filtered out before this point.
        trackIssueOpened(issue);
    }
}
