/*
 * A quote in the article body, holding its text and its position among the other parts.
 */
package fm.pause.article_detail.model.parts;

public class QuoteEntry implements PositionedItem {
  public final String text;
  public final int position;

  public QuoteEntry(String text, int position) {
    this.text = text;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
