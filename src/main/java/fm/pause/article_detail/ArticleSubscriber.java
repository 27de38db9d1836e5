/*
 * Tracks an ArticleViewedEvent built from the record's article, issue, magazine, category and
 * source fields. onCreate subscribes it to the first non-null article only, so it fires at most
 * once per activity.
 */
package fm.pause.article_detail;

import fm.pause.analytics.events.ArticleViewedEvent;
import fm.pause.article_detail.model.ArticleRecord;

class ArticleSubscriber implements rx.functions.Action1<ArticleRecord> {
    final ArticleDetailActivity activity;

    ArticleSubscriber(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only receives non-null records because of NonNullFilter in onCreate.
     */
    public void postArticleEvent(ArticleRecord record) {
        activity.analytics.track(new ArticleViewedEvent(record.articleId,
                record.title,
                record.issueId,
                record.issueTitle,
                record.magazineId,
                record.magazineTitle,
                record.categoryId,
                record.categoryName,
                record.sourceId,
                record.sourceName
        ));
    }

    @Override
    public void call(ArticleRecord value) {
        postArticleEvent(value);
    }
}
