/*
 * View holder for the article footer. bindFooter picks the link label by whether a source name
 * exists, and loads the source icon as a circle through the adapter's Picasso or falls back to a
 * default drawable. It then attaches a FooterClickListener tied to this holder and the part.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.image.CircleCropTransformation;
import fm.pause.text.HtmlFormatter;

/**
 * Footer row with a link to the full article and the source icon.
 */
class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Used for its Picasso instance.
         */
        final ArticleAdapter adapter;

        @InjectView(R.id.source_image)
        ImageView sourceImage;
        @InjectView(R.id.link_text)
        Button linkView;

        public FooterHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Fills sourceImage and linkView through FooterHolder$$ViewInjector; both ids are
            // required.
            ButterKnife.inject(this, view);
        }

        /**
         * The part's fields may be null independently of each other, and each null has its own
         * fallback below.
         */
        public void bindFooter(final FooterPart part) {
            // With a source name the link text includes it. Otherwise a generic text is used.
            String linkText = part.sourceName != null ?
                    itemView.getContext().getString(R.string.read_full_article_name, part.sourceName)
                    :
                    itemView.getContext().getString(R.string.read_full_article);
            // The text goes through HtmlFormatter, so these string resources may contain markup.
            linkView.setText(HtmlFormatter.fromHtml(itemView.getContext(), linkText));
            if(part.iconUrl != null) {
                // noFade shows the icon without the fade-in animation. fit and centerCrop size the
                // image to the view before the circle crop is applied.
                adapter.picasso
                        .load(part.iconUrl)
                        .noFade()
                        .fit()
                        .centerCrop()
                        .transform(new CircleCropTransformation())
                        .into(sourceImage);
            }
            else {
                // The default icon is set explicitly so a recycled row does not keep an earlier
                // source icon.
                sourceImage.setImageResource(R.drawable.default_link_icon);
            }

            // The listener is replaced on every bind so it refers to the current part.
            linkView.setOnClickListener(new FooterClickListener(this, part));

        }
    }
