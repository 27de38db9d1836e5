/*
 * Feeds article tiles to a RecyclerView. call receives the article list, the template and the
 * issue text together, stores the list and template, passes the text to the tracker and signals a
 * full data change. The template turns each position into a layout resource that also serves as
 * the view type, so onCreateViewHolder inflates that id directly. Each ViewHolder loads its image
 * through Picasso, dims articles the tracker reports as lacking content, builds styled title text
 * and installs a click listener. Background and text color spans are cached per color string in a
 * map shared by all holders.
 */
package fm.pause.issue;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import rx.functions.Func3;

import fm.pause.R;
import fm.pause.issue.model.ArticleSummary;
import fm.pause.layout.article.ArticleTemplate;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ArticleListAdapter
        extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder>
        implements Func3<List<ArticleSummary>, ArticleTemplate, String, Void>{
    final IssueViewState tracker;
    final Bus bus;
    final Picasso picasso;

    /**
     * Starts empty so that getItemCount is 0 until call supplies data.
     */
    private List<ArticleSummary> articles = Collections.emptyList();
    /**
     * Stays null until call sets it; getItemViewType dereferences it, so positions are only asked
     * for after call.
     */
    private ArticleTemplate template;

    public ArticleListAdapter(IssueViewState tracker, Bus bus, Picasso picasso) {
        this.tracker = tracker;
        this.bus = bus;
        this.picasso = picasso;
    }

    @Override public int getItemCount() {
        return articles.size();
    }

    /**
     * Because the layout resource id is the view type, holders are reused only between rows that
     * share a layout.
     */
    @Override public int getItemViewType(int position) {
        return template.getLayoutResource(position);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutResource) {
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutResource, null);
        return new ViewHolder(root);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The view type is computed again here because bind passes it on to the click listener.
        holder.bind(articles.get(position), getItemViewType(position));
    }

    /**
     * All three inputs arrive in one call, so the list and template always change together; the
     * Void result can only be null.
     */
    @Override public Void call(List<ArticleSummary> articles, ArticleTemplate template, String issue) {
        this.articles = articles;
        this.template = template;
        tracker.setText(issue);
        notifyDataSetChanged();

        return null;
    }

    /**
     * These static spans are shared objects that are attached to many SpannableStrings across all
     * rows.
     */
    public static final TypefaceSpan titleFontSpan = new TypefaceSpan("sans-serif-medium");

    public static final Pair<RoundedBackgroundSpan, ForegroundColorSpan> defaultTextPair = new Pair<>(
            new RoundedBackgroundSpan(Color.BLACK), new ForegroundColorSpan(Color.WHITE));

    /**
     * Indents the first line by 7 pixels and the remaining lines by 0.
     */
    public static final LeadingMarginSpan.Standard leadingMarginSpan =
            new LeadingMarginSpan.Standard(7, 0);

    public static final ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);

    /**
     * Weak keys let entries be dropped once a color string is no longer referenced elsewhere; a
     * dropped entry is rebuilt on the next lookup.
     */
    Map<String, Pair<RoundedBackgroundSpan, ForegroundColorSpan>> colorPairCache = new WeakHashMap<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.container) FrameLayout container;
        @InjectView(R.id.article_image) ImageView image;
        @InjectView(R.id.color_overlay) View overlay;
        @InjectView(R.id.article_title) @Optional TextView articleTitle;
        @InjectView(R.id.cover_title) @Optional TextView coverTitle;

        /**
         * Points to the enclosing adapter so bind can reach the tracker, Picasso and the shared
         * color cache.
         */
        final ArticleListAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adapter = ArticleListAdapter.this;
            butterknife.ButterKnife.inject(this, itemView);
        }

        /**
         * A null color gives the default black-on-white pair. A parsable color is cached once and
         * reused afterwards. For example, "#FFEB3B" (yellow) has a contrast of about 1.2 against
         * white, which is below 4.5, so its text is black. An unparsable string is not cached, so
         * it is parsed and rejected again on every bind.
         */
        private Pair<RoundedBackgroundSpan, ForegroundColorSpan> getColorPair(String color) {
            if(color == null) return defaultTextPair;
            if(!adapter.colorPairCache.containsKey(color)) {
                try {
                    int parsedColor = Color.parseColor(color);
                    RoundedBackgroundSpan bgSpan = new RoundedBackgroundSpan(parsedColor);
                    // dark text when the background contrasts too little with white
                    ForegroundColorSpan fgSpan = new ForegroundColorSpan(
                            ColorUtils.calculateContrast(parsedColor, Color.WHITE) < 4.5
                                    ? Color.BLACK : Color.WHITE);

                    adapter.colorPairCache.put(color, new Pair<>(bgSpan, fgSpan));
                } catch(IllegalArgumentException e) {
                    return defaultTextPair;
                }
            }
            return adapter.colorPairCache.get(color);
        }

        public void bind(ArticleSummary article, int viewType) {
            // Holders are recycled, so the previous row's bitmap and dimming are cleared before
            // the new article is bound.
            image.setImageBitmap(null);
            itemView.setAlpha(1);

            adapter.picasso.load(article.imageUrl)
                    .fit()
                    .centerCrop()
                    .into(image);

            // Articles without content stay visible but drop to 15% opacity.
            if(!adapter.tracker.hasContent(article)) {
                itemView.setAlpha(0.15f);
            }

            if(articleTitle != null) {
                SpannableString span;
                if(article.categoryName != null) {
                    // For category "News" and title "Flood" the text is "NEWS\nFlood". The colored
                    // pill, the text color and the margin cover characters 0 to 4, and white
                    // covers 5 to 10.
                    span = new SpannableString(article.categoryName.toUpperCase() + "\n" + article.shortTitle);

                    Pair<RoundedBackgroundSpan, ForegroundColorSpan> textPair = getColorPair(article.color);

                    span.setSpan(textPair.first,
                            0, article.categoryName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    span.setSpan(textPair.second,
                            0, article.categoryName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    span.setSpan(leadingMarginSpan, 0,
                            article.categoryName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // Skips the category and the newline; in the example above it is 4 + 1 = 5.
                    int bodyBaseline = article.categoryName.length() + "\n".length();
                    span.setSpan(whiteSpan, bodyBaseline, bodyBaseline + article.shortTitle.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    span = new SpannableString(article.shortTitle);
                }
                articleTitle.setText(span);
            }

            if(coverTitle != null) {
                Context ctx = itemView.getContext();
                // The spans cover the first shortTitle.length() characters, so they mark the title
                // only when the formatted string begins with it.
                Spannable span = new SpannableString(ctx.getResources().getString(R.string.article_cover_tile_more, article.shortTitle));
                span.setSpan(titleFontSpan, 0, article.shortTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, article.shortTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                coverTitle.setText(span);
            }

            // A new listener is created on every bind so that it captures the current article and
            // view type rather than those of a recycled row.
            container.setOnClickListener(new ArticleClickListener(this, article, viewType));

        }
    }
}
