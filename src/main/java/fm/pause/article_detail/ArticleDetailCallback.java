/*
 * Stores a loaded footer on the activity and calls invalidateOptionsMenu so Android rebuilds the
 * options menu with it. As an RxJava Action1, call forwards each emitted footer here.
 */
package fm.pause.article_detail;

import fm.pause.article_detail.model.parts.FooterPart;

class ArticleDetailCallback implements rx.functions.Action1<FooterPart> {
    final ArticleDetailActivity activity;
    ArticleDetailCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    public void onFooterLoaded(FooterPart footer) {
        activity.footer = footer;
        activity.invalidateOptionsMenu();
    }

    @Override
    public void call(FooterPart footerPart) {
        onFooterLoaded(footerPart);
    }
}
