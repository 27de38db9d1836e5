/*
 * Handles taps on the menu's tab hit boxes. The view's tag picks the tab index, the pager moves to
 * it, and a "Button" tab change event is tracked with that tab's title.
 */
package fm.pause.menu;

import android.view.View;

import fm.pause.analytics.model.events.MenuTabChangedEvent;

class TabClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    TabClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int position = fragment.pagerAdapter.indexOfTab((String) view.getTag());
        fragment.pager.setCurrentItem(position);
        fragment.tracker.track(new MenuTabChangedEvent(fragment.tabTitles.get(position), "Button"));
    }
}
