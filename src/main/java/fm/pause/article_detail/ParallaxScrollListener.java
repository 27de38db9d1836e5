/*
 * Shrinks the activity's title bar as the list scrolls. Each dy adds to a running total, and the
 * height is maxHeaderHeight minus that total, clamped between min and max. With max 300 and min
 * 100, totals of 50, 250 and -20 give 250, 100 and 300.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;

class ParallaxScrollListener extends RecyclerView.OnScrollListener {
  final ArticleDetailActivity activity;
  float scrollOffset = 0F;

  ParallaxScrollListener(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  public void resetOffset() {
    scrollOffset = 0F;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    scrollOffset += dy;
    int height = (int) Math.min(activity.maxHeaderHeight,
        Math.max(activity.minHeaderHeight, activity.maxHeaderHeight - scrollOffset));
    activity.setTitleBarHeight(height);
  }
}
