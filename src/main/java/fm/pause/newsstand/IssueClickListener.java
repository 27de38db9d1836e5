/*
 * Posts an IssueClick with the bound issue's id and state on the bus of the CollectionIssueAdapter
 * it was created with.
 */
package fm.pause.newsstand;

import android.view.View;

import fm.pause.newsstand.menu.IssueClick;
import fm.pause.newsstand.model.Issue;

class IssueClickListener implements View.OnClickListener {

    final Issue                          issue;
    final CollectionIssueAdapter adapter;

    IssueClickListener(CollectionIssueAdapter adapter, Issue issue) {
        this.adapter = adapter;
        this.issue = issue;
    }

    @Override public void onClick(View v) {
        adapter.bus.post(new IssueClick(issue.issueId, issue.state));
    }
}
