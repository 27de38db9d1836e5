/*
 * Any body item that exposes an int position.
 */
package fm.pause.article_detail.model.parts;

public interface PositionedItem {
  int getPosition();
}
