package fm.pause.article_detail.values;

/**
 * Immutable pairing of a section url with its position.
 */
public class ArticleSectionRef {
  public final String url;
  public final int position;

  public ArticleSectionRef(String url, int position) {
    this.url = url;
    this.position = position;
  }
}
