/*
 * Shows or hides the price overlay each time the article list, template, price and selected tag
 * arrive together: a non-null tag removes it, and a null tag rebuilds it. The overlay is a new
 * FrameLayout added to grid_view_container and shifted down by the packed height of the tiles up
 * to the last free article. A GridScrollListener keeps it moving with the grid. priceContainerId
 * and scrollListener remember the current overlay so removePriceFragment can undo the fragment,
 * listener and view together, and addPriceFragment calls it first so overlays don't pile up.
 */
package fm.pause.issue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import fm.pause.R;
import fm.pause.layout.article.ArticleTemplate;
import fm.pause.issue.model.ArticleSummary;
import fm.pause.layout.packing.Packer;
import fm.pause.layout.packing.RectangleTooWideException;
import rx.functions.Func4;

/**
 * Places the price fragment over the article grid, below the last free article.
 * <p/>
 * <p>When a tag is selected, the price fragment is removed again.</p>
 */
class ArticleGridRenderer implements Func4<List<ArticleSummary>, ArticleTemplate, String, String, Void> {
  final IssueActivity activity;
  /**
   * Null while no overlay exists; otherwise the generated id used both as the container view id
   * and as the fragment container id.
   */
  private Integer priceContainerId;
  private GridScrollListener scrollListener;

  ArticleGridRenderer(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public Void call(List<ArticleSummary> articleSummaries, ArticleTemplate articleTemplate, String price, String currentTag) {
    if (currentTag != null) {
      removePriceFragment();
    } else {
      addPriceFragment(articleSummaries, articleTemplate, price);
    }
    return null;
  }

  private void removePriceFragment() {
    if (priceContainerId != null) {
      Fragment priceFragment = activity.getSupportFragmentManager().findFragmentById(priceContainerId);
      activity.getSupportFragmentManager().beginTransaction().remove(priceFragment).commit();
      activity.articleGrid.removeOnScrollListener(scrollListener);
      ((FrameLayout) activity.findViewById(R.id.grid_view_container)).removeView(activity.findViewById(priceContainerId));
      // Cleared so a second removal does nothing until addPriceFragment sets a new id.
      priceContainerId = null;
    }
  }

  private void addPriceFragment(List<ArticleSummary> articleSummaries, ArticleTemplate articleTemplate, String price) {
    removePriceFragment();
    View articleGridView = activity.findViewById(R.id.article_grid);

    int gridWidth = articleGridView.getMeasuredWidth();
    Packer packer = new Packer(gridWidth);

    // Ends as the highest index of a free article, e.g. free flags [true, false, true, false] give
    // 2; with no free article it stays 0, so the first tile is still packed.
    int lastFreeArticle = 0;
    for (ArticleSummary articleSummary : articleSummaries) {
      lastFreeArticle = articleSummary.free ? Math.max(lastFreeArticle, articleSummaries.indexOf(articleSummary))
          : lastFreeArticle;
    }
    // Inclusive bound: tiles 0..lastFreeArticle are packed. A tile too wide for the grid is logged
    // and skipped, so the height covers only the tiles that fit.
    for (int i = 0; i <= lastFreeArticle; i++) {
      try {
        packer.insert(articleTemplate.getSize(i, activity.articleGrid.getWidth()));
      } catch (RectangleTooWideException e) {
        util.log.AppLog.e(e, e.getMessage());
      }
    }

    int gridHeight = packer.getHeight();

    // The id must exist before the transaction below, since add() finds the container by this id.
    priceContainerId = View.generateViewId();

    FrameLayout priceContainer = new FrameLayout(activity);
    ViewGroup.LayoutParams priceContainerParams =
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // Translation rather than a margin, so the scroll listener can shift it by plain subtraction.
    priceContainer.setTranslationY(gridHeight);

    scrollListener = new GridScrollListener(this, priceContainer);
    ((RecyclerView) activity.findViewById(R.id.article_grid)).addOnScrollListener(scrollListener);

    priceContainer.setLayoutParams(priceContainerParams);

    ((FrameLayout) activity.findViewById(R.id.grid_view_container)).addView(priceContainer);

    priceContainer.setId(priceContainerId);

    // commitNow attaches the fragment synchronously, before call returns.
    activity.getSupportFragmentManager().beginTransaction().add(priceContainerId, PriceFragment.newInstance(price)).commitNow();
  }
}
