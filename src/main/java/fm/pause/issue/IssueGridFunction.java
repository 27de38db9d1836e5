/*
 * Builds the ArticleTemplate that drives the grid layout from a space-separated list of tile-shape
 * names. It combines that list with a TileSizeCache sized from the column-count resource and a new
 * LayoutResolver.
 */
package fm.pause.issue;

import android.text.TextUtils;

import fm.pause.R;
import fm.pause.layout.article.ArticleTemplate;
import fm.pause.layout.article.LayoutResolver;
import fm.pause.layout.article.TileSizeCache;
import fm.pause.issue.model.IssueSummary;
import rx.functions.Func1;

/**
 * Transforms {@link IssueSummary} to {@link ArticleTemplate}. This is used in the issue grid view.
 *
 * If there is a grid template present in the issue, use it. If not, use fallback template.
 */
class IssueGridFunction implements Func1<IssueSummary, ArticleTemplate> {
  final IssueActivity activity;

  IssueGridFunction(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public ArticleTemplate call(IssueSummary issueSummary) {
    String template = issueSummary.gridTemplate;
    // TextUtils.isEmpty is true for both null and "", so either case falls back to the built-in
    // layout.
    if (TextUtils.isEmpty(template)) {
      // Each word names the shape of one tile, taken in order, so the n-th word shapes the article
      // at index n; ArticleGridRenderer asks for sizes by that index.
      template = "small_square vertical_rectangle small_square small_square small_square horizontal_rectangle " +
          "horizontal_rectangle small_square vertical_rectangle small_square small_square horizontal_rectangle " +
          "vertical_rectangle small_square horizontal_rectangle small_square small_square small_square " +
          "small_square horizontal_rectangle vertical_rectangle horizontal_rectangle small_square " +
          "horizontal_rectangle small_square small_square small_square horizontal_rectangle horizontal_rectangle " +
          "small_square small_square horizontal_rectangle horizontal_rectangle small_square small_square " +
          "horizontal_rectangle small_square small_square horizontal_rectangle horizontal_rectangle small_square " +
          "small_square small_square horizontal_rectangle small_square horizontal_rectangle vertical_rectangle " +
          "horizontal_rectangle vertical_rectangle small_square small_square small_square horizontal_rectangle " +
          "small_square small_square horizontal_rectangle vertical_rectangle small_square horizontal_rectangle " +
          "horizontal_rectangle small_square small_square small_square horizontal_rectangle horizontal_rectangle " +
          "small_square horizontal_rectangle small_square horizontal_rectangle vertical_rectangle small_square " +
          "vertical_rectangle small_square horizontal_rectangle small_square horizontal_rectangle " +
          "big_horizontal_rectangle small_square horizontal_rectangle vertical_rectangle small_square " +
          "horizontal_rectangle small_square small_square vertical_rectangle vertical_rectangle horizontal_rectangle " +
          "small_square small_square";
    }

    // The column count comes from R.integer.grid_columns_count, so it can differ per resource
    // configuration; each call builds a new template and a new cache.
    return new ArticleTemplate(template, new TileSizeCache(activity.getResources()
        .getInteger(R.integer.grid_columns_count)),
        new LayoutResolver());
  }
}
