/*
 * Shows the menu as a pager of up to two list tabs, categories and sources, for one issue.
 * onCreateView binds views and tags the two tab hit boxes, and onActivityCreated injects the
 * tracker. onStart reads the issue id, then builds the tabs and the pager adapter. Tabs change by
 * swiping, handled by this page change listener, or by tapping a hit box through TabClickListener.
 * Both paths track a MenuTabChangedEvent.
 */
package fm.pause.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.pause.PauseApplication;
import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.model.events.MenuTabChangedEvent;

import java.util.ArrayList;

public class MenuFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.menu_category_tab_hitbox) LinearLayout categoryTabHitBox;
    @InjectView(R.id.menu_sources_tab_hitbox) LinearLayout sourcesTabHitBox;
    @InjectView(R.id.menu_category_tab_separator) View categoryTabSeparator;
    @InjectView(R.id.menu_sources_tab_separator) View sourcesTabSeparator;
    @InjectView(R.id.menu_tab_pager) ViewPager pager;
    @InjectView(R.id.menu_category_tab) TextView categoryTab;
    @InjectView(R.id.menu_sources_tab) TextView sourcesTab;
    TabPagerAdapter pagerAdapter;
    AnalyticsTracker tracker;

    /**
     * tabs and tabTitles are filled in the same order, so one pager position indexes both.
     */
    private ArrayList<MenuTab> tabs;
    private int issueId;
    private boolean showCategoriesTab, showSourcesTab;
    ArrayList<String> tabTitles;

    private void setupTabClickListeners() {
        TabClickListener listener = new TabClickListener(this);
        categoryTabHitBox.setOnClickListener(listener);
        sourcesTabHitBox.setOnClickListener(listener);
    }

    /**
     * The issue id travels in the arguments bundle, which survives fragment re-creation; onStart
     * reads it back.
     */
    public static MenuFragment newInstance(int issueId) {
        MenuFragment frag = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("issue_id", issueId);
        frag.setArguments(bundle);
        return frag;
    }

    public void setupTabs() {

        tabs = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Resource flags decide which tabs exist. Categories are added before sources, so with
        // both shown categories is page 0 and sources page 1. With only one shown, that tab is
        // page 0.
        showCategoriesTab = getResources().getBoolean(R.bool.menu_show_categories_tab);
        showSourcesTab = getResources().getBoolean(R.bool.menu_show_sources_tab);

        if (showCategoriesTab) {
            // The second argument picks the tab's content source: 0 for categories, 1 for sources.
            MenuTabFragment categoryTab = MenuTabFragment.newInstance(issueId, 0);
            tabs.add(new MenuTab(this.categoryTab, categoryTabSeparator, "categories", categoryTab));
            tabTitles.add("Categories");
        }

        if (showSourcesTab) {
            MenuTabFragment sourcesTab = MenuTabFragment.newInstance(issueId, 1);
            tabs.add(new MenuTab(this.sourcesTab, sourcesTabSeparator, "sources", sourcesTab));
            tabTitles.add("Sources");
        }

        pagerAdapter = new TabPagerAdapter(this, tabs);

        pager.setOnPageChangeListener(this);
        pager.setAdapter(pagerAdapter);
    }

    /**
     * Moves the pager to the first page and resets every tab's list selection to "All". setupTabs
     * must have run first.
     */
    public void resetTabs() {
        pager.setCurrentItem(0);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabs.get(i).getFragment().refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout v = (FrameLayout) inflater.inflate(R.layout.menu_view, container, false);
        ButterKnife.inject(this, v);
        // These tags are the keys that TabClickListener passes to indexOfTab. They must match the
        // MenuTab tags set in setupTabs.
        categoryTabHitBox.setTag("categories");
        sourcesTabHitBox.setTag("sources");
        setupTabClickListeners();
        return v;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes tabTitles. Each newly selected page records one "Gesture" event.
        tracker.track(new MenuTabChangedEvent(tabTitles.get(position), "Gesture"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position indexes tabs. This also runs at the pager's first layout, which styles the first tab.
        pagerAdapter.updateSelection(pagerAdapter.getTab(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The host activity must implement MenuCallbacks, or this cast throws.
     */
    @OnClick(R.id.menu_view_close)
    public void closeMenu() {
        ((MenuCallbacks) getActivity()).close();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The tracker is injected here because the injector is reached through the activity's
        // application object.
        super.onActivityCreated(savedInstanceState);
        ((PauseApplication) getActivity().getApplication()).getInjector().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tabs are rebuilt on every start, with new tab fragments each time.
        issueId = getArguments().getInt("issue_id");
        setupTabs();
        // Both hit boxes are hidden unless both tabs exist, since a single tab has nothing to
        // switch to.
        if (!(showCategoriesTab && showSourcesTab)) {
            categoryTabHitBox.setVisibility(View.INVISIBLE);
            sourcesTabHitBox.setVisibility(View.INVISIBLE);
        }
    }
}
