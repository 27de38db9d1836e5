/*
 * Turns a space-separated string of tile kinds into a per-position kind. Position 0 is always the
 * issue cover, and later positions cycle through the listed kinds. Sizes come from TileSizeCache
 * and layout ids from LayoutResolver.
 */
package fm.pause.layout.article;

import fm.pause.layout.packing.Size;

/**
 * Maps item positions to tile kinds, sizes and layouts
 */
public class ArticleTemplate {
    private final String[] kinds;
    private final TileSizeCache sizes;
    private final LayoutResolver layouts;

    public ArticleTemplate(String template, TileSizeCache sizes, LayoutResolver layouts) {
        this.kinds =  template.split(" ");
        this.sizes = sizes;
        this.layouts = layouts;
    }

    private String kindAt(int i) {
        // With the template "small_square vertical_rectangle", position 3 calls kindAt(2), and 2 %
        // 2 = 0 selects small_square.
        return kinds[i % kinds.length];
    }

    public int getLayoutResource(int position) {
        if(position == 0) return layouts.getLayoutId("issue_cover");
        return layouts.getLayoutId(kindAt(position-1));
    }

    public Size getSize(int position, int availableWidth) {
        if(position == 0) return sizes.getSize("issue_cover", availableWidth);
        return sizes.getSize(kindAt(position-1), availableWidth);
    }

}
