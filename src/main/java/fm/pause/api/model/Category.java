package fm.pause.api.model;

/**
 * Category as decoded from the API; Article.getCategoryId reads its id.
 */
public class Category {
    public Integer id;
    public String name;
    public String color;
}
