/*
 * Applies each frame of the read-more animation: it resizes the title bar, fades the web page in
 * and fades the part list out.
 */
package fm.pause.article_detail;

import android.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ArticleDetailActivity activity;

    HeightUpdateListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The float is truncated to whole pixels. For example, with max 600 and min 80, a value of
        // 340 gives a fraction of 0.5, so the page and the list both sit at alpha 0.5.
        int value = ((Float) animator.getAnimatedValue()).intValue();
        float collapseFraction = activity.computeCollapseFraction(value);
        activity.setTitleBarHeight(value);
        activity.readMore.setAlpha(collapseFraction);
        activity.recycler.setAlpha(1 - collapseFraction);
    }
}
