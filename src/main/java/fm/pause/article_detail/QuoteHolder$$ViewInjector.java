/*
 * Finds the text view of a QuoteHolder row by id, casts it to TextView and assigns it; reset sets
 * the field back to null.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the quote text view. R.id.text must exist in quote_entry.
 */
public class QuoteHolder$$ViewInjector<T extends QuoteHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    }

    /**
     * Clears the reference set by inject.
     */
    @Override public void reset(T target) {
        target.text = null;
    }
}
