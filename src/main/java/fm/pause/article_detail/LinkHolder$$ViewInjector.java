/*
 * Finds and casts the link row's icon and button in source for LinkHolder, using the same two ids
 * as the footer; reset nulls both fields.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the link icon and button. Both ids must exist in link_entry_view.
 */
public class LinkHolder$$ViewInjector<T extends LinkHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        target.sourceImage = finder.castView(finder.findRequiredView(source, R.id.source_image, "field 'sourceImage'"), R.id.source_image, "field 'sourceImage'");
        // The Button cast fails if link_text is another widget type in that layout.
        target.linkView = finder.castView(finder.findRequiredView(source, R.id.link_text, "field 'linkView'"), R.id.link_text, "field 'linkView'");
    }

    /**
     * Clears the references set by inject.
     */
    @Override public void reset(T target) {
        target.sourceImage = null;
        target.linkView = null;
    }
}
