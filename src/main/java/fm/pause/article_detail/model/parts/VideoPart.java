/*
 * Immutable video data read by VideoHolder. thumbnailUrl chooses between loading and the default
 * icon, caption may be null, provider chooses the icon, and playable decides whether the thumbnail
 * gets a click listener.
 */
package fm.pause.article_detail.model.parts;

/**
 * A video thumbnail with caption and provider; playable when its source can be played.
 */
public class VideoPart implements PositionedItem {
  public final int videoId;
  public final String thumbnailUrl;
  public final String caption;
  public final String provider;
  public final boolean playable;
  public final int position;

  public VideoPart(int videoId, String thumbnailUrl, String caption, String provider, boolean playable, int position) {
    this.videoId = videoId;
    this.thumbnailUrl = thumbnailUrl;
    this.caption = caption;
    this.provider = provider;
    this.playable = playable;
    this.position = position;
  }

  @Override public int getPosition() {
    return position;
  }
}
