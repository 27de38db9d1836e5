/*
 * View holder for a single link part. bindLink sets the button text from the title or the url and
 * installs a LinkClickListener bound to this holder and the part. It then loads the icon as a
 * circle through the adapter's Picasso, or uses a default drawable.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.parts.LinkPart;
import fm.pause.image.CircleCropTransformation;

/**
 * Row for a link part: the button text plus an icon, with a default icon when none is given.
 */
class LinkHolder extends RecyclerView.ViewHolder {
        /**
         * Only used for its Picasso instance.
         */
        final ArticleAdapter adapter;
        @InjectView(R.id.source_image)
        ImageView sourceImage;
        @InjectView(R.id.link_text)
        Button linkView;

        public LinkHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Fills both fields through LinkHolder$$ViewInjector; both ids are required.
            ButterKnife.inject(this, view);
        }

        public void bindLink(LinkPart part) {
            // Falls back to the url when the part has no title.
            if(part.title != null)
                linkView.setText(part.title);
            else
                linkView.setText(part.url);

            // The listener is replaced on each bind so it refers to the current part.
            linkView.setOnClickListener(new LinkClickListener(this, part));

            if(part.iconUrl != null) {
                // fit and centerCrop size the icon to the view before the circle crop; unlike the
                // footer, the default fade is kept.
                adapter.picasso
                        .load(part.iconUrl)
                        .fit()
                        .centerCrop()
                        .transform(new CircleCropTransformation())
                        .into(sourceImage);
            }
            else{
                // The default icon is set explicitly so a recycled row does not keep an earlier
                // icon.
                sourceImage.setImageResource(R.drawable.default_link_icon);
            }
        }
    }
