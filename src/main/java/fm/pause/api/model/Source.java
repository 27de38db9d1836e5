/*
 * Holds an article source's id, name and assets.
 */
package fm.pause.api.model;

import java.io.Serializable;

public class Source implements Serializable {
    public Integer id;
    public String name;

    public Asset[] assets;

    public String getImageUrl() {
        // Unlike the other models, this takes the last asset, not the first.
        return assets.length > 0 ? assets[assets.length - 1].url : null;
    }
}
