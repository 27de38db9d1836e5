/*
 * Predicate for Observable.filter that passes only non-null article records, so null repository
 * results never reach ArticleSubscriber.
 */
package fm.pause.article_detail;

import fm.pause.article_detail.model.ArticleRecord;

class NonNullFilter implements rx.functions.Func1<ArticleRecord, Boolean> {
    final ArticleDetailActivity activity;

    NonNullFilter(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(ArticleRecord r) {
        return r != null;
    }
}
