/*
 * Supplies MenuFragment's pager with each MenuTab's fragment, in list order, and styles the tab
 * headers. The selected tab is white with its separator hidden; the rest are translucent white
 * with separators shown.
 */
package fm.pause.menu;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.List;

class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<MenuTab> tabs;
    final MenuFragment fragment;

    public TabPagerAdapter(MenuFragment fragment, List tabs) {
        super(fragment.getChildFragmentManager());
        this.fragment = fragment;
        this.tabs = tabs;
    }

    private void selectTab(MenuTab tab) {
        tab.tabView.label.setTextColor(Color.parseColor("#FFFFFF"));
        tab.tabView.label.setBackgroundResource(0);
        tab.tabView.separator.setVisibility(View.INVISIBLE);
    }

    private void deselectTab(MenuTab tab) {
        tab.tabView.label.setTextColor(Color.parseColor("#66FFFFFF"));
        tab.tabView.separator.setVisibility(View.VISIBLE);
    }

    /**
     * Tags are matched by equality. An unknown tag returns 0, the first tab, not -1.
     */
    public int indexOfTab(String tag) {
        for (MenuTab menuTab : tabs) {
            if (tag.equals(menuTab.tag)) {
               return tabs.indexOf(menuTab);
            }
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    /**
     * A null tab changes nothing. Otherwise every tab is restyled, and each tab whose tag matches
     * the given tab's tag is styled selected.
     */
    public void updateSelection(MenuTab selected) {
        if (selected != null) {
            for (MenuTab tab: tabs) {
                if (selected.tag.equals(tab.tag)) {
                    selectTab(tab);
                } else {
                    deselectTab(tab);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public MenuTab getTab(int i) {
        return tabs.get(i);
    }
}
