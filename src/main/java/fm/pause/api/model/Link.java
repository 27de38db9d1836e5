/*
 * Holds one link as an anchor text and a target uri.
 */
package fm.pause.api.model;

public class Link {
    public String anchor;
    public String uri;
}
