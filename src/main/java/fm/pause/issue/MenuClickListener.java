/*
 * Click handler for the menu icon, installed by IssueActivity$$ViewInjector; the debouncing base
 * class invokes doClick, which opens the menu via IssueActivity.showMenu.
 */
package fm.pause.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener extends DebouncingOnClickListener {
    final IssueActivity$$ViewInjector injector;
    final IssueActivity activity;

    MenuClickListener(IssueActivity$$ViewInjector injector, IssueActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showMenu();
    }
}
