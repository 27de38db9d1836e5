/*
 * Immutable picture data. PictureHolder uses url to decide between loading and clearing, and uses
 * width and height for the placeholder and the resize.
 */
package fm.pause.article_detail.model.parts;

/**
 * A picture with its size and caption; height comes before width.
 */
public class PicturePart implements PositionedItem {
  public final int partId;
  public final String url;
  public final int height;
  public final int width;
  public final String caption;
  public final int position;

  /**
   * Callers must pass height before width; swapping the two still compiles.
   */
  public PicturePart(int partId, String url, int height, int width, String caption, int position) {
    this.partId = partId;
    this.url = url;
    this.height = height;
    this.width = width;
    this.caption = caption;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
