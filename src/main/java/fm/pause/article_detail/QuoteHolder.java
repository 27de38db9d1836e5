/*
 * Holds one quote row of an article list. The constructor injects the text view. bindQuote then
 * sets that view to the quote's text, rendered as formatted HTML with the row's context, which
 * replaces whatever an earlier bind left.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.article_detail.model.parts.QuoteEntry;
import fm.pause.text.HtmlFormatter;

class QuoteHolder extends RecyclerView.ViewHolder {
        final ArticleAdapter adapter;
        @InjectView(R.id.text)
        TextView text;

        public QuoteHolder(ArticleAdapter adapter, View view) {
            super(view);
            // itemView is the view passed to super, so injecting from it is the same as injecting
            // from view.
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
        }

        public void bindQuote(QuoteEntry quote) {
            // Quote text is HTML and is rendered through HtmlFormatter.
            text.setText(HtmlFormatter.fromHtml(itemView.getContext(), quote.text));
        }
    }
