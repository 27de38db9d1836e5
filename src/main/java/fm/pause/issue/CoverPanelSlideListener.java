/*
 * Collapsing the issue cover panel requests a sync of the issue's read URI; during a slide the
 * music player container's Y follows the cover container's bottom edge.
 */
package fm.pause.issue;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class CoverPanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
    final IssueActivity activity;

    CoverPanelSlideListener(IssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.markIssueRead(activity.issueId);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        activity.musicPlayerSlidingContainer.setY(activity.issueCoverContainer.getBottom());
    }
}
