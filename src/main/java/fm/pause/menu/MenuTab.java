/*
 * Bundles one menu tab's header views, the fragment shown as its pager page, and the string tag
 * used to find and compare tabs.
 */
package fm.pause.menu;

import android.view.View;
import android.widget.TextView;

public class MenuTab {
    public final TabViews tabView;
    private MenuTabFragment fragment;
    public final String tag;

    public MenuTab(TextView tabText, View tabDivider, String tag, MenuTabFragment fragment) {
        this.tabView = new TabViews(tabText, tabDivider);
        this.tag = tag;
        this.fragment = fragment;
    }

    public MenuTabFragment getFragment() {
        return fragment;
    }
}
