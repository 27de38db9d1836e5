/*
 * Holds one chart entry as immutable public fields: the ids, the track text, the cover and stream
 * urls, a description, and the position that is returned through PositionedItem. Nothing is
 * checked, so the strings may be null and the ints may take any value.
 */
package fm.pause.article_detail.model.parts;

/**
 * One chart entry with its stream, rank text and cover.
 */
public class ChartPart implements PositionedItem {
  public final int id;
  public final int source;
  public final String title;
  public final String artist;
  public final String imageUrl;
  public final String description;
  public final String streamUrl;
  public final int position;

  public ChartPart(int id, int source, String title, String artist, String imageUrl, String description, String streamUrl, int position) {
    this.id = id;
    this.source = source;
    this.title = title;
    this.artist = artist;
    this.imageUrl = imageUrl;
    this.description = description;
    this.streamUrl = streamUrl;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
