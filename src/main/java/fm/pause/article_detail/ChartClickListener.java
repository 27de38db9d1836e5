package fm.pause.article_detail;

import android.text.TextUtils;
import android.view.View;

import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.ResumeEvent;

/**
 * Listener for clicking on a chart item.
 */
class ChartClickListener implements View.OnClickListener {
    final ChartHolder holder;

    /**
     * Constructs a new chart click listener.
     *
     * @param holder the view holder for the chart item.
     */
    ChartClickListener(ChartHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Does nothing without a track or with an empty url. A playing track is paused, a paused
        // one resumed, and any other is started.
        if (holder.track != null && !TextUtils.isEmpty(holder.track.url)) {
            if (ArticleAdapter.isTrackPlaying(holder.playerStatus, holder.track)) {
                holder.adapter.bus.post(new PauseEvent());
            } else if (ArticleAdapter.isTrackPaused(holder.playerStatus, holder.track)) {
                holder.adapter.bus.post(new ResumeEvent());
            } else {
                holder.adapter.bus.post(new PlayEvent(holder.track));
            }
        }
    }
}
