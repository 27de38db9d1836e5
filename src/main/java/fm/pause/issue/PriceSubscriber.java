/*
 * Passes each emitted price to the activity's view state; once the price is non-null, hasContent
 * is true for every article.
 */
package fm.pause.issue;

import rx.functions.Action1;

class PriceSubscriber implements Action1<String> {
  final IssueActivity activity;

  PriceSubscriber(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(String price) {
    activity.accessChecker.setText(price);
  }
}
