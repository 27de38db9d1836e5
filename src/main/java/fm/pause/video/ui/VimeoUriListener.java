/*
 * Takes the extracted video info, parses its stream URL as a Uri and hands it to the VimeoView's
 * video view.
 */
package fm.pause.video.ui;

import android.net.Uri;
import fm.pause.video.VideoInfo;
import fm.pause.video.extractor.VideoExtractorListener;

class VimeoUriListener implements VideoExtractorListener {
    final VimeoView view;

    VimeoUriListener(VimeoView view) {
        this.view = view;
    }

    @Override
    public void onExtracted(VideoInfo videoInfo) {
        Uri uri = Uri.parse(videoInfo.streamUrl);
        view.videoView.setVideoURI(uri);
    }
}
