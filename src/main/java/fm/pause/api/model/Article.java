/*
 * Holds an article as decoded from the API, with its nested source, category, image assets and
 * content parts. The getters derive flat values: the image url from the first asset, the author
 * and date from the part that CollectionFilters.find picks for a KindPredicate of that kind, and
 * the source and category ids from the nested objects, giving null when absent.
 */
package fm.pause.api.model;

import fm.pause.filter.CollectionFilters;
import fm.pause.filter.kind.KindPredicate;

import java.io.Serializable;

public class Article implements Serializable {
    public Integer id;
    public Integer parent_id;
    public String short_title;
    public String title;
    public String permalink_url;
    public String theme;
    public Boolean is_cover_story;
    public Boolean is_elsewhere;
    public Boolean free;

    public Source source;
    public Category category;

    public Integer position;

    public Asset[] assets;
    public ArticlePart[] parts;

    /**
     * The first asset is used; an empty array gives null.
     */
    public String getImageUrl() {
        return assets.length > 0 ? assets[0].url : null;
    }

    public Integer getParentId() {
        return parent_id;
    }

    public String getAuthor() {
        // Returns null when no part is found for the "author" kind.
        final ArticlePart part = CollectionFilters.find(parts, new KindPredicate("author"));
        return part == null ? null : part.value;
    }

    public String getDate() {
        final ArticlePart part = CollectionFilters.find(parts, new KindPredicate("date"));
        return part == null ? null : part.value;
    }

    /* Entities */
    public Integer getSourceId() {
        // A missing nested source yields a null id rather than an exception.
        return source == null ? null : source.id;
    }

    public Integer getCategoryId() {
        return category == null ? null : category.id;
    }
}
