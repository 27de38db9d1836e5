/*
 * Continues the billing setup started by IssueLoadedAction: on success it creates a
 * ProductOwnershipChecker for the issue's in-app product id, using the activity's billing client;
 * on failure it only logs.
 */
package fm.pause.issue;

import fm.pause.billing2.IabResult;
import fm.pause.billing2.OnSetupFinishedListener;
import fm.pause.issue.model.IssueSummary;
import fm.pause.billing.ProductOwnershipChecker;

class IabSetupListener implements OnSetupFinishedListener {
  final IssueLoadedAction parent;
  final IssueSummary issue;

  IabSetupListener(IssueLoadedAction parent, IssueSummary issue) {
    this.parent = parent;
    this.issue = issue;
  }

  @Override
  public void onSetupFinished(IabResult result) {
    if (result.isSuccess()) {
      new ProductOwnershipChecker(parent.activity.billing, issue.iapId, parent.activity);
    } else {
      util.log.AppLog.e("Can't setup the IabHelper");
    }
  }
}
