/*
 * Fades and shrinks a view as the sliding panel opens, and hides a panel through the PanelHider
 * once the sliding panel is fully open. It also logs analytics: an ExpandedPlayerClosedEvent is
 * prepared when the panel expands and tracked when it collapses.
 */
package fm.pause.music.control;

import android.view.View;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.expandedplayer.ExpandedPlayerClosedEvent;

public class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    private final View view;
    private final PanelHider hider;
    private final int panelHeight;

    private final AnalyticsTracker analytics;

    public SlidingPanelListener(View view, PanelHider hider, int panelHeight, AnalyticsTracker analytics) {
        this.view = view;
        this.hider = hider;
        this.panelHeight = panelHeight;

        this.analytics = analytics;
    }

    @Override public void onPanelCollapsed(View view) {
        analytics.track(new ExpandedPlayerClosedEvent());
    }

    @Override
    public void onPanelSlide(View bottomView, float offset) {
        // For example, offset 0.5 gives alpha 0.5, opacity 0.25 and half of panelHeight; at offset
        // 1 the view is invisible with zero height. Squaring the alpha makes the view fade faster
        // than it shrinks.
        float alpha = 1 - offset;
        view.setAlpha(alpha * alpha);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (panelHeight * alpha);
        view.setLayoutParams(layoutParams);
    }

    @Override public void onPanelExpanded(View view) {
        hider.hide();

        analytics.prepareEvent(new ExpandedPlayerClosedEvent());
    }

    @Override public void onPanelAnchored(View view) {
    }

    @Override public void onPanelHidden(View view) {
    }
}
