/*
 * Posts a link part's url as a WebUrl on the bus when tapped; ArticleDetailActivity.onLinkClicked
 * opens it with an ACTION_VIEW intent.
 */
package fm.pause.article_detail;

import android.view.View;

import fm.pause.article_detail.values.WebUrl;
import fm.pause.article_detail.model.parts.LinkPart;

/**
 * Listener for when a link is clicked.
 */
class LinkClickListener implements View.OnClickListener {
    final LinkHolder holder;
    final LinkPart item;

    LinkClickListener(LinkHolder holder, LinkPart item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.bus.post(new WebUrl(item.url));
    }
}
