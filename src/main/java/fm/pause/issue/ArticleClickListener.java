/*
 * Per-tile click handler that posts an ArticleClickEvent on the adapter's event bus, which
 * IssueActivity receives while it is resumed.
 */
package fm.pause.issue;

import android.view.View;

import fm.pause.R;
import fm.pause.issue.model.ArticleSummary;

class ArticleClickListener implements View.OnClickListener {

    final ArticleListAdapter.ViewHolder holder;
    final ArticleSummary article;
    final int layoutId;

    ArticleClickListener(ArticleListAdapter.ViewHolder holder, ArticleSummary article, int layoutId) {
        this.holder = holder;
        this.article = article;
        this.layoutId = layoutId;
    }

    @Override
    public void onClick(View view) {
        // showCover is true only when this tile was inflated from the cover tile layout.
        holder.adapter.bus.post(new ArticleClickEvent(article, view, layoutId ==
                R.layout.article_cover_tile));
    }
}
