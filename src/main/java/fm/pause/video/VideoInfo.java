/*
 * Mutable holder of one article video's fields. It can be built empty and filled field by field,
 * or built whole through the six-argument constructor.
 */
package fm.pause.video;

/**
 * A video entry of an article: filled by the extractors at sync, stored in video_track and read
 * back by the player.
 */
public class VideoInfo {
    /**
     * The video_entry article part id.
     */
    public int id;
    /**
     * "youtube" or "vimeo".
     */
    public String type;
    public String thumbnailUrl;
    public String caption;
    public String streamUrl;
    public String videoId;

    /**
     * Leaves every field at its default, 0 or null, for callers that set fields one at a time.
     */
    public VideoInfo() {
    }

    public VideoInfo(int id, String type, String thumbnailUrl, String caption, String streamUrl, String videoId) {
        this.id = id;
        this.type = type;
        this.thumbnailUrl = thumbnailUrl;
        this.caption = caption;
        this.streamUrl = streamUrl;
        this.videoId = videoId;
    }
}
