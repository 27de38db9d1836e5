/*
 * Stores a link's title, icon url, target url and position as final fields, with position last in
 * the constructor and returned by getPosition.
 */
package fm.pause.article_detail.model.parts;

/**
 * An embedded link with its title and icon.
 */
public class LinkPart implements PositionedItem {
  public final String title;
  public final String iconUrl;
  public final String url;
  public final int position;

  public LinkPart(String title, String iconUrl, String url, int position) {
    this.title = title;
    this.iconUrl = iconUrl;
    this.url = url;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
