/*
 * Source of a read-more event; ArticleReadMoreProperties maps TOP to "Top Menu" and all else to
 * "Footer".
 */
package fm.pause.analytics.events;

public enum ReadSource {
    TOP,
    FOOTER,
}
