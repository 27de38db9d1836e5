/*
 * View holder for one chart entry in the article adapter. bindChart fills the text, the rank
 * badge, the cover image and the description, builds a Track for the entry and installs a click
 * listener. onStatusUpdated, an Otto subscriber, receives playback statuses and switches between
 * play button, pause button and loading icon by comparing them with the Track built at the last
 * bind. The adapter supplies the chart list, the image loader, the article id and the header.
 */
package fm.pause.article_detail;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import fm.pause.R;
import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.music.playlist.Track;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.util.AudioUrlResolver;
import fm.pause.text.HtmlFormatter;

/**
 * Row for one chart entry, with a rank badge, cover, text and a play button that follows playback
 * status updates.
 */
class ChartHolder extends RecyclerView.ViewHolder {
        /**
         * Source of the chart list, Picasso instance, article id and header that bindChart reads
         * on each bind.
         */
        final ArticleAdapter adapter;

        @InjectView(R.id.chart_title)
        TextView title;
        @InjectView(R.id.chart_artist)
        TextView artist;
        @InjectView(R.id.chart_badge)
        TextView badge;
        @InjectView(R.id.chart_thumb)
        ImageView thumb;
        @InjectView(R.id.chart_description)
        TextView description;
        @InjectView(R.id.player_button)
        ImageView playerButton;
        @InjectView(R.id.loading_icon)
        View loadingIcon;

        /**
         * Rebuilt on each bindChart and null before the first one; onStatusUpdated matches
         * incoming statuses against it.
         */
        Track track;
        /**
         * Until the first status arrives, the row behaves as if playback is stopped.
         */
        PlaybackStatus playerStatus = PlaybackStatus.stopped();

        public ChartHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Fills the @InjectView fields from view through the injector; every id is required,
            // so a layout missing one fails here.
            ButterKnife.inject(this, view);
        }

        public void bindChart(final ChartPart chartPart) {
            title.setText(chartPart.title);
            artist.setText(chartPart.artist);
            // Rank counts down from the end of chartParts, so with 10 items the first gets 10 and
            // the last gets 1. indexOf goes by equals, so equal parts share the first one's rank.
            int rank = adapter.chartParts.size() - adapter.chartParts.indexOf(chartPart);
            // valueOf turns the rank into text, because setText(int) would treat the number as a
            // resource id.
            badge.setText(String.valueOf(rank));
            if(chartPart.imageUrl != null) {
                adapter.picasso
                        .load(chartPart.imageUrl)
                        .fit()
                        .centerCrop()
                        .into(thumb);
            }
            else {
                // Cancelling first stops a load started for an earlier entry from landing after
                // the image has been cleared.
                adapter.picasso.cancelRequest(thumb);
                thumb.setImageDrawable(null);
            }
            // The description is HTML rendered with the row's context. Null sets empty text, so a
            // recycled row does not keep earlier text.
            if(chartPart.description != null) {
                description.setText(HtmlFormatter.fromHtml(itemView.getContext(), chartPart.description));
            }
            else {
                description.setText("");
            }

            // The parts may arrive before the header; the track then has no article title.
            track = new Track(
                    AudioUrlResolver.resolve(chartPart.streamUrl, chartPart.source, itemView.getContext()),
                    chartPart.artist,
                    chartPart.title,
                    chartPart.imageUrl,
                    chartPart.source,
                    adapter.articleId,
                    adapter.header != null ? adapter.header.title : null,
                    chartPart.id
            );

            // A new listener is set on every bind so a recycled button acts for the current part.
            playerButton.setOnClickListener(new ChartClickListener(this));
        }

        /**
         * Otto calls this for each posted PlaybackStatus once the holder is registered on a bus;
         * this class never registers itself.
         */
        @Subscribe
        public void onStatusUpdated(PlaybackStatus status) {
            // Stored on every update, whether or not it concerns this row's track.
            playerStatus = status;
            // Only this row's track swaps the button for the loading icon. Every other status
            // shows the button.
            if(ArticleAdapter.isTrackLoading(status, track)) {
                playerButton.setVisibility(View.GONE);
                loadingIcon.setVisibility(View.VISIBLE);
            }
            else {
                playerButton.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.GONE);
            }
            Resources resources = itemView.getContext().getResources();
            // The drawable is chosen apart from the loading branch, so even while the button is
            // hidden it already shows play or pause for when it reappears.
            if(ArticleAdapter.isTrackPlaying(status, track))
                playerButton.setImageDrawable(resources.getDrawable(R.drawable.chart_pause_button));
            else
                playerButton.setImageDrawable(resources.getDrawable(R.drawable.chart_play_button));
        }
    }
