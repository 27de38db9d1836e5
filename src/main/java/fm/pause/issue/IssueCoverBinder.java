/*
 * Fills the cover from a loaded issue: Picasso fits and center-crops imageUrl into
 * issueCoverImage, and readCount is formatted into issueReadCount through the issue_cover_reads
 * string.
 */
package fm.pause.issue;

import fm.pause.R;
import fm.pause.issue.model.IssueSummary;
import rx.functions.Action1;

class IssueCoverBinder implements Action1<IssueSummary> {
  final IssueActivity activity;

  IssueCoverBinder(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(IssueSummary issueSummary) {
    activity.imageLoader.load(issueSummary.imageUrl).fit().centerCrop().into(activity.issueCoverImage);
    activity.issueReadCount.setText(activity.getString(R.string.issue_cover_reads, issueSummary.readCount));
  }
}
