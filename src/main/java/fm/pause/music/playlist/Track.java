package fm.pause.music.playlist;

/**
 * One playable audio stream of an article part; equal by stream, part and URL.
 */
public class Track {

    public final String url;
    public final String artist;
    public final String title;
    public final String imageUrl;
    public final int source;
    public final int articleId;
    public final String articleTitle;
    public final int articlePartId;
    public final int id;

    public Track(String url, String artist, String title, String imageUrl, int source, int articleId, String articleTitle, int articlePartId) {
        this.url = url;
        this.artist = artist;
        this.title = title;
        this.imageUrl = imageUrl;
        this.source = source;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
        this.articlePartId = articlePartId;
        this.id = source;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Track)) return false;
        Track track = (Track) o;
        return source == track.source && articlePartId == track.articlePartId
                && (url == null ? track.url == null : url.equals(track.url));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * source + articlePartId) + (url == null ? 0 : url.hashCode());
    }
}
