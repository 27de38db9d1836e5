/*
 * Completes a read-more toggle when the header animation ends, hiding whichever pane is now off
 * screen.
 */
package fm.pause.article_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final ArticleDetailActivity activity;

    CollapseAnimatorListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // readMoreShown was flipped before the animation started, so it tells which way the toggle
        // went.
        if (activity.readMoreShown) {
            activity.recycler.setVisibility(View.GONE);
        } else {
            activity.readMore.setVisibility(View.GONE);
            activity.recycler.scrollToPosition(0); // reset view
            activity.scrollListener.resetOffset();
            // Loading about:blank clears the old page so that it does not flash at the start of
            // the next toggle.
            activity.readMore.loadUrl("about:blank");
        }
    }
}
