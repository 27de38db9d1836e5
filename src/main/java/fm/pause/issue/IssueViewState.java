/*
 * Counts an article as having content when it is free, or once setText has stored any non-null
 * text.
 */
package fm.pause.issue;

import fm.pause.issue.model.ArticleSummary;

public class IssueViewState {
  private String text;

  public void setText(String text) {
    this.text = text;
  }

  public boolean hasContent(ArticleSummary articleSummary) {
    return articleSummary.free || text != null;
  }
}
