/*
 * RecyclerView adapter that shows a list of issues as images. onCreateViewHolder inflates an item
 * layout into a ViewHolder. onBindViewHolder loads the issue's image with Picasso and attaches a
 * click listener that is given this adapter and the issue. setIssues swaps the whole list and
 * redraws every row.
 */
package fm.pause.newsstand;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import fm.pause.R;
import fm.pause.newsstand.model.Issue;

import java.util.Collections;
import java.util.List;

class CollectionIssueAdapter extends RecyclerView.Adapter {
	/**
	 * Starts empty so the count is 0 before setIssues; a null list would fail in getItemCount().
	 */
	private List<Issue> issues = Collections.emptyList();
	private final Picasso picasso;
	final Bus bus;

	public CollectionIssueAdapter(final Picasso picasso, final Bus bus) {
		this.picasso = picasso;
		this.bus = bus;
	}

	@Override public int getItemCount() {
		return issues.size();
	}

	public ViewHolder createHolder(final ViewGroup parent, final int viewType) {
		// Passing false inflates with the parent's layout params without attaching, since
		// RecyclerView attaches the view itself.
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_issue_list_item, parent, false);
		return new ViewHolder(itemView);
	}

	public void bindHolder(final ViewHolder holder, final int position) {
		// RecyclerView supplies a position from 0 to getItemCount() - 1.
		final Issue issue = issues.get(position);
		holder.issue = issue;
		// fit sizes the image to the ImageView's measured bounds, and centerInside keeps the whole
		// image visible. Loading into the same ImageView replaces any earlier request for a
		// recycled holder.
		picasso.load(issue.imageUrl)
				.fit()
				.centerInside()
				.into(holder.image);
		// A new listener on each bind, so a recycled holder's click refers to its current issue.
		holder.container.setOnClickListener(new IssueClickListener(this, issue));
	}

	public void setIssues(final List<Issue> issues) {
		// The list is kept by reference, not copied, so later changes to it need another notify.
		this.issues = issues;
		// Redraws every row, since no changed range is known.
		notifyDataSetChanged();
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		return createHolder(viewGroup, viewType);
	}

	@Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The cast holds because onCreateViewHolder only returns this ViewHolder type.
		bindHolder((ViewHolder) holder, position);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.issue_image) ImageView image;
		@InjectView(R.id.issue_container) FrameLayout container;
		public Issue issue;

		public ViewHolder(final View itemView) {
			super(itemView);
			// Fills image and container from itemView through the matching view injector.
			ButterKnife.inject(this, itemView);
		}
	}
}
