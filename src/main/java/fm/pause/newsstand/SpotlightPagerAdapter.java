/*
 * ViewPager adapter with one page per spotlight issue. Each page object is the SpotlightViewHolder
 * created for it, not the view itself. destroyItem and isViewFromObject therefore unwrap the
 * holder's itemView to remove or match the page.
 */
package fm.pause.newsstand;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.pause.R;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.List;

class SpotlightPagerAdapter extends PagerAdapter {

    final             SpotlightsViewHolder holder;
    final List<SpotlightIssue>       spotlights;

    SpotlightPagerAdapter(SpotlightsViewHolder holder, List<SpotlightIssue> spotlights) {
        this.holder = holder;
        this.spotlights = spotlights;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because PagerAdapter expects instantiateItem to add the page
        // itself, which happens two lines below.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.newsstand_spotlight_item, container, false);
        // Page holders get the outer CollectionListAdapter, which supplies Picasso and the event
        // bus.
        final SpotlightViewHolder spotlightViewHolder = new SpotlightViewHolder(holder.adapter, itemView);
        container.addView(itemView);
        spotlightViewHolder.bind(spotlights.get(position));
        return spotlightViewHolder;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((SpotlightViewHolder) object).itemView);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == ((SpotlightViewHolder) object).itemView;
    }

    @Override public int getCount() {
        return spotlights.size();
    }
}
