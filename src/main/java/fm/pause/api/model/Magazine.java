/*
 * Holds a magazine from the API with its issues, links and assets. getImageUrl reads the first
 * asset's url, or null for an empty array.
 */
package fm.pause.api.model;

public class Magazine {
    public int id;

    public String iap_id;

    public String title;
    public String about;

    public Integer newsstand_id;

    public Asset[] assets;

    public Issue[] issues;
    public Link[] links;

    public String getImageUrl() {
        return assets.length > 0 ? assets[0].url : null;
    }
}
