/*
 * Holds the width, height and url of one asset attached to API models.
 */
package fm.pause.api.model;

import java.io.Serializable;

public class Asset implements Serializable {
    public Integer width;
    public Integer height;
    public String url;
}
