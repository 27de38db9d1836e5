/*
 * Reads individual path segments from a Uri.
 */
package fm.pause.billing2;

import android.net.Uri;

import java.util.List;

public class UriParser {
  /**
   * For path segments [a, 42, b] this returns "42"; with fewer than two segments it returns null.
   */
  public String getPenultimatePathSegment(Uri uri) {
    List<String> segments = uri.getPathSegments();
    final int size = segments.size();
    return size >= 2 ? segments.get(size - 2) : null;
  }

  /**
   * Throws NumberFormatException when the last segment is absent or is not a decimal int.
   */
  public int getLastPathInt(Uri uri) {
    return Integer.parseInt(uri.getLastPathSegment());
  }
}
