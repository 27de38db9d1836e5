/*
 * Stores the footer's source name, icon url and link as final fields; unlike the other parts, its
 * constructor takes position first.
 */
package fm.pause.article_detail.model.parts;

/**
 * The footer link to the full article on its source; position holds the part id.
 */
public class FooterPart implements PositionedItem {
  public final int position;
  public final String sourceName;
  public final String iconUrl;
  public final String url;

  public FooterPart(int position, String sourceName, String iconUrl, String url) {
    this.position = position;
    this.sourceName = sourceName;
    this.iconUrl = iconUrl;
    this.url = url;
  }

  @Override public int getPosition() {
    return position;
  }
}
