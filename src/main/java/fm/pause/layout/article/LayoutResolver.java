/*
 * Maps a tile kind to its layout resource id.
 */
package fm.pause.layout.article;

import fm.pause.R;

public class LayoutResolver {
    public int getLayoutId(String type) {
        int layout;
        switch(type) {
            case "issue_cover":  layout = R.layout.article_cover_tile; break;
            case "vertical_rectangle": layout = R.layout.article_vertical_rectangle; break;
            case "big_horizontal_rectangle": layout = R.layout.article_big_horizontal_rectangle; break;
            case "horizontal_rectangle": layout = R.layout.article_horizontal_rectangle; break;
            // The default shares the small_square case, so any kind not listed above gets the
            // square layout.
            case "small_square": default: layout = R.layout.article_square;
        }
        return layout;
    }
}
