package fm.pause.article_detail.values;

/**
 * Wraps a single immutable position value.
 */
public class PositionHolder {
  public final int position;

  public PositionHolder(int position) {
    this.position = position;
  }
}
