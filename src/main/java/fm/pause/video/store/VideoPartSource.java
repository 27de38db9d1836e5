/*
 * Supplies an article's videos as an observable map from article part id to VideoInfo.
 */
package fm.pause.video.store;

import fm.pause.video.VideoInfo;

import java.util.TreeMap;

public interface VideoPartSource {
    rx.Observable<TreeMap<Integer, VideoInfo>> loadVideos(int articleId);
}
