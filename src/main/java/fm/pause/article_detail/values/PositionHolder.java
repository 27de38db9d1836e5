package fm.pause.article_detail.values;

/**
 * Wraps a single immutable video id.
 */
public class PositionHolder {
  public final int videoId;

  public PositionHolder(int videoId) {
    this.videoId = videoId;
  }
}
