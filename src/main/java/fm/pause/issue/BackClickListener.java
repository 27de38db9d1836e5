/*
 * Click handler for the back arrow, installed by IssueActivity$$ViewInjector; the debouncing base
 * class invokes doClick, which routes to IssueActivity.onBackPressed.
 */
package fm.pause.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final IssueActivity$$ViewInjector injector;
    final IssueActivity activity;

    BackClickListener(IssueActivity$$ViewInjector injector, IssueActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackPressed();
    }
}
