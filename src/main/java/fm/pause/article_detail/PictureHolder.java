/*
 * Shows one picture part of an article, with its caption, in a reusable list row. The constructor
 * injects the views and builds a rectangle placeholder in the placeholder color. bindPicture then
 * loads the part's url through the adapter's Picasso into the picture, sized to the part, and
 * attaches a click listener that gets this holder and the part. The same holder is bound to
 * different parts over time, so each bind either sets or clears the image, caption and listener.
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
import fm.pause.article_detail.model.parts.PicturePart;

/**
 * Row showing one picture with a caption, with a solid-color box shown while the image loads.
 */
class PictureHolder extends RecyclerView.ViewHolder {
        /**
         * Supplies the Picasso instance used to load and cancel the image.
         */
        final ArticleAdapter adapter;
        @InjectView(R.id.picture)
        ImageView picture;
        @InjectView(R.id.caption)
        TextView caption;

        /**
         * One placeholder per holder, resized on each bind, so it must not be shared between
         * holders.
         */
        private final ShapeDrawable placeholder;

        public PictureHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Must run before anything touches picture or caption, which stay null until it does.
            ButterKnife.inject(this, view);

            int color = itemView.getResources().getColor(R.color.placeholder_color);
            placeholder = new ShapeDrawable(new RectShape());
            placeholder.getPaint().setColor(color);
        }

        public void bindPicture(final PicturePart part) {
            if (part.url != null) {
                // The placeholder takes the part's width and height, the same pair passed in the
                // request below.
                placeholder.setIntrinsicHeight(part.height);
                placeholder.setIntrinsicWidth(part.width);

                // Picasso shows the placeholder until the image arrives, and it replaces any
                // earlier request still pending for the same view.
                adapter.picasso
                        .load(part.url)
                        .placeholder(placeholder)
                        .resize(part.width, part.height)
                        .into(picture);
                caption.setText(part.caption);
                // Caption and click listener are only set when the picture has a url.
                picture.setOnClickListener(new PictureClickListener(this, part));
            } else {
                // Without a url a recycled row drops the earlier part's image, caption and listener.
                adapter.picasso.cancelRequest(picture);
                picture.setImageDrawable(null);
                caption.setText("");
                picture.setOnClickListener(null);
            }
        }
    }
