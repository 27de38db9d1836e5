/*
 * View holder for the article header. bindHeader writes the ArticleRecord's fields into the
 * injected views, hides the views whose values are absent, shows a shortened host taken from the
 * link URL and loads the source image as a circle. Only then does it set the written_by and
 * published_on labels, using the visibilities already decided. Every branch sets visibility
 * explicitly, so a recycled holder never keeps the state left by an earlier record.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.image.CircleCropTransformation;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Header row for the ArticleRecord: category, title, byline and source. Empty rows are hidden, and
 * each label hides when everything it introduces is hidden.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only its Picasso instance is used here.
         */
        final ArticleAdapter adapter;

        @InjectView(R.id.category)
        TextView category;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.author)
        TextView author;
        @InjectView(R.id.created_at)
        TextView created_at;

        @InjectView(R.id.source_image)
        ImageView source_image;
        @InjectView(R.id.source_name)
        TextView source_name;
        @InjectView(R.id.source_url)
        TextView source_url;
        @InjectView(R.id.written_by)
        TextView written_by;
        @InjectView(R.id.published_on)
        TextView published_on;

        public HeaderViewHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }

        /**
         * Null and empty strings both hide the view. A non-empty value shows it again, undoing a
         * hide left by an earlier bind.
         */
        private void setTextOrHide(TextView textView, String text) {
            if(!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }

        void bindHeader(ArticleRecord headerRecord) {
            // The title is always set and never hidden.
            title.setText(headerRecord.title);
            // Category hides on its own; no label depends on it.
            setTextOrHide(category, headerRecord.categoryName);
            setTextOrHide(author, headerRecord.author);
            setTextOrHide(created_at, headerRecord.date);
            setTextOrHide(source_name, headerRecord.sourceName);

            // Only null is tested here, so an empty string reaches new URL and is hidden through
            // the exception.
            if(headerRecord.linkUrl != null) {
                try {
                    // A URL that fails to parse hides the row instead of throwing.
                    URL sourceUrl = new URL(headerRecord.linkUrl);
                    // Visibility is restored because a previous bind may have hidden the row.
                    source_url.setVisibility(View.VISIBLE);
                    source_url.setText(sourceUrl.getHost().replace("www.", ""));
                } catch (MalformedURLException e) {
                    source_url.setVisibility(View.GONE);
                }
            }
            else {
                source_url.setVisibility(View.GONE);
            }

            if(headerRecord.sourceImageUrl != null) {
                // centerInside keeps the whole image within the bounds before the circle crop,
                // unlike the centerCrop used for the link and footer icons.
                adapter.picasso
                        .load(headerRecord.sourceImageUrl)
                        .fit()
                        .centerInside()
                        .transform(new CircleCropTransformation())
                        .into(source_image);
                // Set visible right after the load is queued; Picasso loads asynchronously, so the
                // view shows its current drawable until the image arrives.
                source_image.setVisibility(View.VISIBLE);
            }
            else {
                source_image.setVisibility(View.GONE);
            }

            // Must run after the setTextOrHide calls above, because it reads the visibilities they
            // set.
            if(author.getVisibility() == View.GONE && created_at.getVisibility() == View.GONE) {
                written_by.setVisibility(View.GONE);
            }
            else {
                written_by.setVisibility(View.VISIBLE);
            }

            // Same ordering rule: this depends on the source name, URL and image steps above.
            if(source_name.getVisibility() == View.GONE && source_url.getVisibility() == View.GONE && source_image.getVisibility() == View.GONE) {
                published_on.setVisibility(View.GONE);
            }
            else {
                published_on.setVisibility(View.VISIBLE);
            }
        }
    }
