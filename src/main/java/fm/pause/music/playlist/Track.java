/*
 * Value type for one playlist track. It has public final fields set once in the constructor, and
 * id always mirrors source. Identity rests on source, articlePartId and url only; artist, title,
 * imageUrl, articleId and articleTitle never affect equals or hashCode.
 */
package fm.pause.music.playlist;

/**
 * Immutable audio track of a playlist. Equal by value: holders build a new instance on every bind,
 * and the players find the playing track with equals.
 */
public class Track {

    public final String url;
    public final String artist;
    public final String title;
    public final String imageUrl;
    /**
     * Article part id of the stream.
     */
    public final int source;
    /**
     * Same as the source, the stream id.
     */
    public final int id;
    public final int articleId;
    public final String articleTitle;
    public final int articlePartId;

    public Track(String url, String artist, String title, String imageUrl, int source,
                 int articleId, String articleTitle, int articlePartId) {
        this.url = url;
        this.artist = artist;
        this.title = title;
        this.imageUrl = imageUrl;
        this.source = source;
        // No separate id parameter exists, so id and source can never differ.
        this.id = source;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
        this.articlePartId = articlePartId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Track)) {
            return false;
        }
        Track other = (Track) o;
        // Two tracks with url "a", source 5 and part 9 are equal even if their titles or artists
        // differ.
        return source == other.source && articlePartId == other.articlePartId
                && (url == null ? other.url == null : url.equals(other.url));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: it mixes the same three fields. Example: source 5, part 9, null
        // url gives 31 * (31*5 + 9) = 31 * 164 = 5084.
        return 31 * (31 * source + articlePartId) + (url == null ? 0 : url.hashCode());
    }
}
