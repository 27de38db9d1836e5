/*
 * Fills a VideoInfo from a YouTube URL without any network call: the id is cut out of the URL and
 * the thumbnail URL is built from that id.
 */
package fm.pause.video.extractor;

import fm.pause.video.VideoInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeExtractor {
    public static VideoInfo extract(String videoUrl, VideoInfo video) {
        String videoId = extractVideoId(videoUrl);
        video.thumbnailUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
        video.type = "youtube";
        video.videoId = videoId;
        return video;
    }

    private static String extractVideoId(final String videoUrl) {
        String videoId;
        Matcher m = Pattern.compile("((?<=(?:watch\\?v=))|(?<=embed/))[^?&#]+").matcher(videoUrl);
        if (m.find()) {
            videoId = m.group();
        } else {
            Pattern p = Pattern.compile(".*youtu.be/([^&?#]*).*");
            Matcher matcher = p.matcher(videoUrl);
            matcher.matches();
            videoId = matcher.group(1);

        }
        return videoId;
    }
}
