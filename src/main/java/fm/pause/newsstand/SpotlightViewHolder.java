/*
 * One spotlight page. bind records the issue and loads its image through the adapter's Picasso,
 * cropped by TopCropTransformation. A click on the container posts an IssueClick with the recorded
 * issue's id and state on the adapter's bus.
 */
package fm.pause.newsstand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.pause.R;
import fm.pause.newsstand.menu.IssueClick;
import fm.pause.newsstand.model.SpotlightIssue;

class SpotlightViewHolder extends RecyclerView.ViewHolder {

    final CollectionListAdapter adapter;

    private SpotlightIssue spotlight;

    @InjectView(R.id.image) ImageView image;

    public SpotlightViewHolder(CollectionListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    public void bind(SpotlightIssue spotlightIssue) {
        // Kept so the click handler can read the issue after binding.
        spotlight = spotlightIssue;

        adapter.picasso.load(spotlightIssue.imageUrl)
                .transform(new TopCropTransformation())
                .into(image);
    }

    @OnClick(R.id.container) void onSpotlightClicked() {
        adapter.eventBus.post(new IssueClick(spotlight.issueId, spotlight.state));
    }
}
