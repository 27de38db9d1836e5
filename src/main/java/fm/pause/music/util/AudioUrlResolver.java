/*
 * Picks the URL to stream. When isVideoUrl flags the given URL, it is replaced by an asset-host
 * path such as host/article_parts/42/audio.mp3 for part 42. Any other URL, null included, comes
 * back unchanged.
 */
package fm.pause.music.util;

import android.content.Context;

import fm.pause.R;

public class AudioUrlResolver {

    private static String buildAudioUrl(int articlePartId, Context context){
        return context.getString(R.string.assets_host) + "/article_parts/" + articlePartId + "/audio.mp3";
    }

    public static String resolve(String url, int articlePartId, Context context){
        return isVideoUrl(url) ? buildAudioUrl(articlePartId, context) : url;
    }

    private static boolean isVideoUrl(String url){
        return url != null && (url.contains("youtube") || url.contains("vimeo"));
    }
}
