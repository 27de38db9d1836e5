/*
 * Immutable stream data that StreamHolder turns into a Track. streamUrl and source are resolved
 * into the track's url, and id, artist, title, imageUrl and source are passed to the Track as
 * well.
 */
package fm.pause.article_detail.model.parts;

/**
 * A stream part: artist, title, picture and the stream it plays.
 */
public class StreamPart implements PositionedItem {
  public final int id;
  public final String artist;
  public final String title;
  public final String imageUrl;
  public final String streamUrl;
  public final int source;
  public final int position;

  public StreamPart(int id, String artist, String title, String imageUrl, String streamUrl, int source, int position) {
    this.id = id;
    this.artist = artist;
    this.title = title;
    this.imageUrl = imageUrl;
    this.streamUrl = streamUrl;
    this.source = source;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
