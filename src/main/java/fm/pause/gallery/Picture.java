/*
 * Serializable value type for one gallery picture. It holds an article part id, an image URL and a
 * caption. equals compares all three fields, null-safely, while hashCode uses only the first two.
 */
package fm.pause.gallery;

import java.io.Serializable;

/**
 * One gallery picture; equal by value, so a copy read back from an intent finds its page.
 */
public class Picture implements Serializable {
    public final int articlePartId;
    public final String imageUrl;
    public final String caption;

    public Picture(int articlePartId, String imageUrl, String caption) {
        this.articlePartId = articlePartId;
        this.imageUrl = imageUrl;
        this.caption = caption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Picture)) return false;
        Picture picture = (Picture) o;
        // Strings are compared with equals, not ==, so a deserialized copy with equal text
        // matches.
        return articlePartId == picture.articlePartId
                && (imageUrl == null ? picture.imageUrl == null : imageUrl.equals(picture.imageUrl))
                && (caption == null ? picture.caption == null : caption.equals(picture.caption));
    }

    @Override
    public int hashCode() {
        // Leaving out the caption still keeps hash and equals consistent, because equal pictures
        // always share id and URL. Example: (4, "u", "x") and (4, "u", "y") get the same hash,
        // 31*4 + "u".hashCode(), yet equals returns false.
        return 31 * articlePartId + (imageUrl == null ? 0 : imageUrl.hashCode());
    }
}
