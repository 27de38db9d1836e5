/*
 * Keeps the price overlay level with the grid content by subtracting each scroll step from its
 * translation.
 */
package fm.pause.issue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

class GridScrollListener extends RecyclerView.OnScrollListener {
  final ArticleGridRenderer parent;
  final FrameLayout layout;

  GridScrollListener(ArticleGridRenderer parent, FrameLayout layout) {
    this.parent = parent;
    this.layout = layout;
  }

  /**
   * Example: overlay at 800 px, scrolling down by dy = 50 moves it to 750.
   */
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // moves the price overlay along with the scrolled grid content
    layout.setTranslationY(layout.getTranslationY() - dy);
  }
}
