/*
 * Looks up the picture and caption views of a PictureHolder row by id, casts each to its field
 * type and stores it on the holder; reset drops both references again.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds picture and caption. Both ids are required in picture_entry.
 */
public class PictureHolder$$ViewInjector<T extends PictureHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing, so a layout without either view fails
        // when the holder is built.
        target.picture = finder.castView(finder.findRequiredView(source, R.id.picture, "field 'picture'"), R.id.picture, "field 'picture'");
        target.caption = finder.castView(finder.findRequiredView(source, R.id.caption, "field 'caption'"), R.id.caption, "field 'caption'");
    }

    /**
     * Clears the references set by inject.
     */
    @Override public void reset(T target) {
        target.picture = null;
        target.caption = null;
    }
}
