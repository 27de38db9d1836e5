/*
 * Turns an article part holding a video into a VideoInfo. It reads the URL from the child part of
 * kind video_url and copies any metadata child's value into the caption. It then passes the URL
 * and the partly filled VideoInfo to VimeoExtractor or YoutubeExtractor, chosen by matching the
 * URL.
 */
package fm.pause.video.extractor;

import fm.pause.api.model.ArticlePart;
import fm.pause.filter.CollectionFilters;
import fm.pause.filter.kind.KindPredicate;
import fm.pause.video.VideoInfo;

public class VideoPartExtractor {
    public static VideoInfo extract(ArticlePart videoPart) {
        VideoInfo video = new VideoInfo();
        ArticlePart videoUrlPart = CollectionFilters.find(videoPart.parts, new KindPredicate("video_url"));
        // Without a URL value there is nothing to play, so the caller gets null rather than a
        // VideoInfo.
        if (videoUrlPart == null || videoUrlPart.value == null) return null;

        String videoUrl = videoUrlPart.value;
        ArticlePart metaPart = CollectionFilters.find(videoPart.parts, new KindPredicate("metadata"));
        if (metaPart != null) {
            video.caption = metaPart.value;
        }

        if (videoUrl.matches(".*vimeo.com(/video)?/([0-9]*).*")) {
            return VimeoExtractor.extract(videoUrl, video);
        } else if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be")) {
            return YoutubeExtractor.extract(videoUrl, video);
        }

        // A URL matching neither host comes back with only the caption filled in; type and videoId
        // keep their initial values.
        return video;
    }
}
