/*
 * For an issue with a positive price that isn't yet paid for, it stores the issue on the activity
 * and starts billing setup; otherwise it does nothing.
 */
package fm.pause.issue;

import fm.pause.issue.model.IssueSummary;
import rx.functions.Action1;

class IssueLoadedAction implements Action1<IssueSummary> {
  final IssueActivity activity;

  IssueLoadedAction(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(final IssueSummary issueSummary) {
    // Paid issue, not yet paid for
    if (issueSummary.price > 0 && !issueSummary.alreadyPaidFor) {
      // Stored before setup starts, so the activity already holds the issue when the setup
      // callback runs.
      activity.issue = issueSummary;
      activity.billing.startSetup(new IabSetupListener(this, issueSummary));
    }
  }
}
