/*
 * Holds an API category: id, display name and a color string.
 */
package fm.pause.api.model;

import java.io.Serializable;

public class Category implements Serializable {
    public Integer id;
    public String name;
    public String color;
}
