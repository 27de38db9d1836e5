/*
 * An empty package-private class with no fields or methods.
 */
package fm.pause.article_detail.mapping;

class ArticleSectionsHolder {
}
