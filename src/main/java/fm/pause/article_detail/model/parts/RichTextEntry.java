/*
 * A rich text block of the body, carrying its text and its position among the parts.
 */
package fm.pause.article_detail.model.parts;

public class RichTextEntry implements PositionedItem {
  public final String text;
  public final int position;

  public RichTextEntry(String text, int position) {
    this.text = text;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
