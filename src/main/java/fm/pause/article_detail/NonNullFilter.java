package fm.pause.article_detail;

import fm.pause.article_detail.model.ArticleRecord;

class NonNullFilter implements f.c.g_2<ArticleRecord, Boolean> {
    final ArticleDetailActivity activity;

    NonNullFilter(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean a(ArticleRecord r) {
        // Passes only non-null records, so the viewed event never gets a null article.
        return r != null;
    }
}
