/*
 * Holds one rich text row. bindText renders the entry's HTML into the text view and hides the
 * gradient overlay, and showGradient turns that overlay on for a single row. Both methods only
 * touch views that the constructor injects, so they depend on it having run.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.text.HtmlFormatter;

class RichTextHolder extends RecyclerView.ViewHolder {
        final ArticleAdapter adapter;

        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.gradient)
        View gradient;

        public RichTextHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }

        public void bindText(RichTextEntry entry) {
            text.setText(HtmlFormatter.fromHtml(itemView.getContext(), entry.text));
            // Hidden on every bind because holders are recycled. The adapter calls showGradient
            // after bindText for the one row that needs it, so that order must be kept.
            gradient.setVisibility(View.GONE);
        }

        /**
         * Lasts only until the next bindText on this holder hides the overlay again.
         */
        public void showGradient() {
            gradient.setVisibility(View.VISIBLE);
        }
    }
