/*
 * Finds each ViewHolder view by id in the inflated row and stores it in its field, failing through
 * the finder when a required view is absent; reset sets every field back to null.
 */
package fm.pause.issue;

import android.view.View;

import butterknife.ButterKnife;

import fm.pause.R;

public class ArticleListAdapter$ViewHolder$$ViewInjector<T extends ArticleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.article_image, "field 'image'");
    target.image = finder.castView(view, R.id.article_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.color_overlay, "field 'overlay'");
    // overlay is declared as a plain View, so it is stored without a cast.
    target.overlay = view;
    // This lookup is optional, so a layout without this id leaves articleTitle null, and bind then
    // skips the title text.
    view = finder.findOptionalView(source, R.id.article_title, null);
    target.articleTitle = finder.castView(view, R.id.article_title, "field 'articleTitle'");
    view = finder.findOptionalView(source, R.id.cover_title, null);
    target.coverTitle = finder.castView(view, R.id.cover_title, "field 'coverTitle'");
  }

  @Override public void reset(T target) {
    target.container = null;
    target.image = null;
    target.overlay = null;
    target.articleTitle = null;
    target.coverTitle = null;
  }
}
