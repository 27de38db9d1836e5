package fm.pause.article_detail.values;

/**
 * Immutable pairing of a section name with its position.
 */
public class ArticleSectionRef {
  public final String name;
  public final int position;

  public ArticleSectionRef(String name, int position) {
    this.name = name;
    this.position = position;
  }
}
