/*
 * Gives every item in the article list the same top and bottom spacing.
 */
package fm.pause.article_detail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class MarginItemDecoration extends RecyclerView.ItemDecoration {
    final ArticleDetailActivity activity;
    final int margin;

    MarginItemDecoration(ArticleDetailActivity activity, int margin) {
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Left and right keep the superclass values; top and bottom are both margin, so neighbours
        // are twice margin apart, for example 8 + 8 = 16 px.
        outRect.set(outRect.left, margin, outRect.right, margin);
    }
}
