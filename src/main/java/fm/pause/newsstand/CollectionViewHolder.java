/*
 * Holds one collection row: its name and a horizontally scrolling list of that collection's
 * issues. The nested list and its adapter are built once per holder in the constructor. bind only
 * swaps in a new name and issue list, so a recycled row keeps the same inner adapter.
 */
package fm.pause.newsstand;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.newsstand.model.IssueCollection;

class CollectionViewHolder extends RecyclerView.ViewHolder {

    final CollectionListAdapter adapter;

    private final CollectionIssueAdapter issueAdapter;

    @InjectView(R.id.collection_name) TextView     collectionName;
    @InjectView(R.id.issues)          RecyclerView issues;

    public CollectionViewHolder(CollectionListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // Views must be injected before issues is configured below.
        ButterKnife.inject(this, itemView);

        final Context context = itemView.getContext();
        issueAdapter = new CollectionIssueAdapter(adapter.picasso, adapter.eventBus);
        issues.setAdapter(issueAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        issues.setLayoutManager(layoutManager);
    }

    public void bind(IssueCollection collection) {
        collectionName.setText(collection.name);
        issueAdapter.setIssues(collection.issues);
    }
}
