/*
 * Host activity hooks that menu fragments cast to, for filtering and closing.
 */
package fm.pause.menu;

public interface MenuCallbacks {
    void filterArticles(String tagName, String tabTitle);
    void close();
}
