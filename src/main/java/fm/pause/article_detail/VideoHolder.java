/*
 * Shows one video part of an article in a reusable list row. The constructor injects the views and
 * builds a placeholder rectangle in the placeholder color. bindVideo loads the thumbnail through
 * the adapter's Picasso or shows a default icon, sets the caption, picks a provider icon and
 * attaches a click listener to playable parts. Every view is set or cleared on each bind because
 * the holder moves between parts.
 */
package fm.pause.article_detail;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.parts.VideoPart;

/**
 * Row for a video: a thumbnail with a fixed-size placeholder, a caption and a provider icon.
 */
class VideoHolder extends RecyclerView.ViewHolder {
        final ArticleAdapter adapter;
        @InjectView(R.id.thumbnail)
        ImageView thumbnail;
        @InjectView(R.id.caption)
        TextView caption;
        @InjectView(R.id.video_source)
        ImageView videoSource;

        /**
         * Belongs to this holder alone and is sized before each load.
         */
        private final ShapeDrawable placeholder;

        public VideoHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);

            int color = itemView.getResources().getColor(R.color.placeholder_color);
            placeholder = new ShapeDrawable(new RectShape());
            placeholder.getPaint().setColor(color);
        }

        public void bindVideo(final VideoPart part) {
            if (part.thumbnailUrl != null) {
                // Same 960 by 540 passed in the request below, a 16:9 box.
                placeholder.setIntrinsicWidth(960);
                placeholder.setIntrinsicHeight(540);
                // centerCrop fills the whole 960 by 540 box and cuts off what does not fit, so
                // thumbnails of other aspect ratios still fill the frame.
                adapter.picasso
                        .load(part.thumbnailUrl)
                        .resize(960, 540)
                        .placeholder(placeholder)
                        .centerCrop()
                        .into(thumbnail);
            }
            else {
                // Cancelling keeps a thumbnail load still pending from an earlier bind from
                // replacing the default icon.
                adapter.picasso.cancelRequest(thumbnail);
                thumbnail.setImageResource(R.drawable.video_player_default_icon);
            }
            // Cleared on null so a recycled row does not show an earlier caption.
            if (part.caption != null)
                caption.setText(part.caption);
            else
                caption.setText("");

            // Set back to visible on each bind, since an earlier bind may have hidden it.
            videoSource.setVisibility(View.VISIBLE);
            // The literal comes first, so a null provider falls through to the hidden branch.
            if ("vimeo".equals(part.provider)) {
                videoSource.setImageResource(R.drawable.vimeo_icon);
            }
            else if ("youtube".equals(part.provider)) {
                videoSource.setImageResource(R.drawable.youtube_icon);
            } else {
                // Any provider string other than the two literals also hides the icon.
                videoSource.setVisibility(View.GONE);
            }

            // Only playable videos get a click listener; others drop a recycled row's one.
            if (part.playable)
                thumbnail.setOnClickListener(new VideoClickListener(this, part));
            else
                thumbnail.setOnClickListener(null);
        }

    }
