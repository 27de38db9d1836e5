/*
 * Finds the text and gradient views of a RichTextHolder row by id. text is cast to TextView, while
 * gradient is stored as found. reset clears both references.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the text and gradient views. Both ids are required in rich_text_entry.
 */
public class RichTextHolder$$ViewInjector<T extends RichTextHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        // gradient is a plain View and needs no cast.
        target.gradient = finder.findRequiredView(source, R.id.gradient, "field 'gradient'");
    }

    /**
     * After this both fields are null, so the holder must not be bound again without a new inject.
     */
    @Override public void reset(T target) {
        target.text = null;
        target.gradient = null;
    }
}
