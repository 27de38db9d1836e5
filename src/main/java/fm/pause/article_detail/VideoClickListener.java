package fm.pause.article_detail;

import android.view.View;

import fm.pause.article_detail.values.PositionHolder;
import fm.pause.article_detail.model.parts.VideoPart;

class VideoClickListener implements View.OnClickListener {
    final VideoHolder holder;
    final VideoPart item;

    VideoClickListener(VideoHolder holder, VideoPart item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public void onClick(View v) {
        // Sends a PositionHolder, the type ArticleDetailActivity.videoClicked uses to start the video
        // player.
        holder.adapter.bus.post(new PositionHolder(item.videoId));
    }
}
