package fm.pause.newsstand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.newsstand.model.Issue;

/**
 * Holds the views of one issue row plus the issue bound to it.
 */
class CollectionIssueAdapter$ViewHolder extends RecyclerView.ViewHolder {
	@InjectView(R.id.issue_image) ImageView image;
	@InjectView(R.id.issue_container) FrameLayout container;
	public Issue issue;

	public CollectionIssueAdapter$ViewHolder(final View itemView) {
		super(itemView);
		// Must run in the constructor so image and container are set before the first bind.
		ButterKnife.inject(this, itemView);
	}
}
