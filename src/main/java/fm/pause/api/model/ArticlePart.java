/*
 * Holds one content part of an article: a kind, a text value and attached assets. The image
 * getters each read the first asset, returning null for an empty array.
 */
package fm.pause.api.model;

import java.io.Serializable;

public class ArticlePart implements Serializable {
    public Integer id;
    public String kind;

    public Integer article_id;
    public Integer parent_id;
    public Integer position;

    public String value;

    public Asset[] assets;
    public ArticlePart[] parts;

    /**
     * The url, width and height getters all read the same asset, index 0, so they describe one
     * image.
     */
    public String getImageUrl() {
        return assets.length > 0 ? assets[0].url : null;
    }

    public Integer getImageWidth() {
        return assets.length > 0 ? assets[0].width : null;
    }

    public Integer getImageHeight() {
        return assets.length > 0 ? assets[0].height : null;
    }
}
