/*
 * Posts the footer's url and position on the bus when it is tapped.
 * ArticleDetailActivity.onFooterLinkClicked tracks the tap and opens the read-more page if the url
 * is non-empty.
 */
package fm.pause.article_detail;

import android.view.View;

import fm.pause.article_detail.values.ArticleSectionRef;
import fm.pause.article_detail.model.parts.FooterPart;

/**
 * Listener for when the footer is clicked.
 */
class FooterClickListener implements View.OnClickListener {
    final FooterHolder holder;
    final FooterPart item;

    FooterClickListener(FooterHolder holder, FooterPart item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.bus.post(new ArticleSectionRef(item.url, item.position));
    }
}
