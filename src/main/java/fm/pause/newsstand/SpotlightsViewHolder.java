/*
 * Spotlight row at the top of the collection list: a ViewPager of spotlight pages tied to a circle
 * page indicator.
 */
package fm.pause.newsstand;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.viewpagerindicator.CirclePageIndicator;

import fm.pause.R;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.List;

class SpotlightsViewHolder extends RecyclerView.ViewHolder {

    final CollectionListAdapter adapter;

    @InjectView(R.id.spotlight_pager)   ViewPager       pager;
    @InjectView(R.id.pager_indicator)   CirclePageIndicator indicator;

    public SpotlightsViewHolder(CollectionListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    /**
     * Each bind builds a fresh SpotlightPagerAdapter for the given list. The indicator is
     * reattached to the pager after that adapter is set.
     */
    public void bind(List<SpotlightIssue> spotlights) {
        pager.setAdapter(new SpotlightPagerAdapter(this, spotlights));
        indicator.setViewPager(pager);
    }
}
