/*
 * Receives the map of videos keyed by integer id from an Rx stream. It stores the map on the
 * activity and shows the entry for the activity's current video id.
 */
package fm.pause.video.ui;

import fm.pause.video.VideoInfo;
import java.util.TreeMap;
import rx.functions.Action1;

class VideoMapCallback implements Action1<TreeMap<Integer, VideoInfo>> {

    final VideoPlayerActivity activity;

    VideoMapCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public void setVideoMap(
            final TreeMap<Integer, VideoInfo> videoMap


    ) {
        activity.videos = videoMap;
        activity.showVideo(activity.videos.get(activity.currentVideoId));
    }

    @Override public void call(TreeMap<Integer, VideoInfo> value) {
        setVideoMap(value);
    }
}
