/*
 * Injects HeaderViewHolder's nine fields from the header layout. Each inject line finds the id in
 * source, casts the view to the field's type and stores it, and reset clears the same nine.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the nine header fields. Every id must be present in article_part_header because each
 * lookup is required. Each injector searches only the view it is given, so ids repeated in other
 * layouts do not collide.
 */
public class HeaderViewHolder$$ViewInjector<T extends HeaderViewHolder> implements Injector<T> {
    /**
     * The string argument only names the field in a failure message; the lookup itself goes by id.
     */
    @Override public void inject(Finder finder, T target, Object source) {
        target.category = finder.castView(finder.findRequiredView(source, R.id.category, "field 'category'"), R.id.category, "field 'category'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.author = finder.castView(finder.findRequiredView(source, R.id.author, "field 'author'"), R.id.author, "field 'author'");
        // created_at and published_on are cast to TextView, following the holder's field types, so
        // a layout with another widget there fails at the cast.
        target.created_at = finder.castView(finder.findRequiredView(source, R.id.created_at, "field 'created_at'"), R.id.created_at, "field 'created_at'");
        target.source_image = finder.castView(finder.findRequiredView(source, R.id.source_image, "field 'source_image'"), R.id.source_image, "field 'source_image'");
        target.source_name = finder.castView(finder.findRequiredView(source, R.id.source_name, "field 'source_name'"), R.id.source_name, "field 'source_name'");
        target.source_url = finder.castView(finder.findRequiredView(source, R.id.source_url, "field 'source_url'"), R.id.source_url, "field 'source_url'");
        target.written_by = finder.castView(finder.findRequiredView(source, R.id.written_by, "field 'written_by'"), R.id.written_by, "field 'written_by'");
        // A missing id stops inject with an exception, leaving the earlier fields set and the
        // later ones null.
        target.published_on = finder.castView(finder.findRequiredView(source, R.id.published_on, "field 'published_on'"), R.id.published_on, "field 'published_on'");
    }

    /**
     * Clears all nine references set by inject.
     */
    @Override public void reset(T target) {
        target.category = null;
        target.title = null;
        target.author = null;
        target.created_at = null;
        target.source_image = null;
        target.source_name = null;
        target.source_url = null;
        target.written_by = null;
        target.published_on = null;
    }
}
