/*
 * Holds the home feed payload: a spotlight collection, further collections and magazines.
 */
package fm.pause.api.model;

public class HomeFeed {
    public Integer id;
    public String title;
    public String about;

    public Collection spotlight;
    public Collection[] collections;

    public Magazine[] magazines;
}
