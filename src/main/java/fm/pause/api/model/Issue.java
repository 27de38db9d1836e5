/*
 * Holds an issue as decoded from the API, with publication state, in-app purchase data, read
 * count, assets and its articles. getImageUrl takes the first asset's url.
 */
package fm.pause.api.model;

import java.io.Serializable;
import java.util.Date;

public class Issue implements Serializable {
    public int id;

    public String title;
    public String about;
    public String state;
    public Date published_at;

    public String short_about;
    public String grid_template;

    public Integer position;

    public Integer magazine_id;

    public String iap_id;
    public Float price;
    public String iap_developer_payload;

    public int read_count;

    public Asset[] assets;

    public Article[] articles;

    /**
     * Returns null when the assets array is empty.
     */
    public String getImageUrl() {
        return assets.length > 0 ? assets[0].url : null;
    }
}
