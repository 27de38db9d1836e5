/*
 * Renders an article in a RecyclerView as an optional header row followed by a list of parts. Each
 * part's runtime class is mapped to a view type, which picks the layout and holder to inflate, and
 * the holder is then bound to that part. Parts arrive through setParts or through call when the
 * adapter is subscribed as an Rx action, and the header arrives through setHeader. Each of these
 * calls refreshes the whole list. While a header is set, row 0 is the header and every part row is
 * shifted down by one, so part positions go through adjustPosition.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import fm.pause.R;
import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.article_detail.model.parts.StreamPart;
import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.LinkPart;
import fm.pause.article_detail.model.parts.PicturePart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.article_detail.model.parts.QuoteEntry;
import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.article_detail.model.parts.VideoPart;
import fm.pause.music.playlist.Track;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.filter.CollectionFilters;

import java.util.Collections;
import java.util.List;

/**
 * Implementing Action1 lets an Rx stream of part lists be subscribed to this adapter directly,
 * with each emission replacing the current parts.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements rx.functions.Action1<List<PositionedItem>> {
    private final boolean coverArticle;
    final Picasso picasso;
    final com.squareup.otto.Bus bus;
    final int articleId;

    /**
     * articleId is passed unchanged into every Track and ArticlePartTriggerEvent the holders create.
     * coverArticle turns off the fade-out gradient on the last text part.
     */
    public ArticleAdapter(Picasso picasso, com.squareup.otto.Bus bus, int articleId, boolean coverArticle) {
        this.picasso = picasso;
        this.bus = bus;
        this.articleId = articleId;
        this.coverArticle = coverArticle;
    }

    /**
     * Starts as an empty list so getItemCount and binding work before any parts arrive; setParts
     * replaces the reference as a whole.
     */
    private List<PositionedItem> parts = Collections.emptyList();
    /**
     * Null until the first setParts call, then the subset of parts that ChartFilter, built with
     * this adapter, accepts.
     */
    List<PositionedItem> chartParts;
    ArticleRecord header;

    public void setHeader(ArticleRecord header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setParts(List<PositionedItem> parts) {
        this.parts = parts;
        // Recomputed in the same call that replaces parts, so chartParts is always derived from
        // the current parts list when the refresh below runs.
        this.chartParts = CollectionFilters.filter(parts, new ChartFilter(this));
        notifyDataSetChanged();
    }


    /**
     * getItemViewType and onCreateViewHolder must agree on these values. The header value 0 is
     * also the fallback type for any part class not listed.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_RICH_TEXT = 1;
    private final int VIEW_TYPE_QUOTE = 2;
    private final int VIEW_TYPE_PICTURE = 3;
    private final int VIEW_TYPE_VIDEO = 4;
    private final int VIEW_TYPE_STREAM = 5;
    private final int VIEW_TYPE_CHART = 6;
    private final int VIEW_TYPE_FOOTER = 7;
    private final int VIEW_TYPE_LINK = 8;


    @Override
    public int getItemCount() {
        int size = parts.size();
        // For example, 5 parts plus a header give 6 rows, and 5 parts with no header give 5.
        return header != null ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int maybeHeaderPosition) {
        // A row is the header only when a header is set and the row is at position 0; every other
        // position maps to a part.
        if (header == null || maybeHeaderPosition != 0) {
            int position = adjustPosition(maybeHeaderPosition);
            PositionedItem item = parts.get(position);
            if (item instanceof RichTextEntry) {
                return VIEW_TYPE_RICH_TEXT;
            } else if (item instanceof QuoteEntry) {
                return VIEW_TYPE_QUOTE;
            } else if (item instanceof PicturePart) {
                return VIEW_TYPE_PICTURE;
            } else if (item instanceof VideoPart) {
                return VIEW_TYPE_VIDEO;
            } else if (item instanceof StreamPart) {
                return VIEW_TYPE_STREAM;
            } else if (item instanceof ChartPart) {
                return VIEW_TYPE_CHART;
            } else if (item instanceof FooterPart) {
                return VIEW_TYPE_FOOTER;
            } else if (item instanceof LinkPart) {
                return VIEW_TYPE_LINK;
            } else {
                // A part of an unlisted class falls back to the header type, so that row gets a
                // HeaderViewHolder and is bound with the article header rather than the part.
                return VIEW_TYPE_HEADER;
            }
        }
        else
            return VIEW_TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case VIEW_TYPE_RICH_TEXT:
                view = inflater.inflate(R.layout.rich_text_entry, parent, false);
                return new RichTextHolder(this, view);
            case VIEW_TYPE_QUOTE:
                view = inflater.inflate(R.layout.quote_entry, parent, false);
                return new QuoteHolder(this, view);
            case VIEW_TYPE_PICTURE:
                view = inflater.inflate(R.layout.picture_entry, parent, false);
                return new PictureHolder(this, view);
            case VIEW_TYPE_VIDEO:
                view = inflater.inflate(R.layout.video_entry, parent, false);
                return new VideoHolder(this, view);
            case VIEW_TYPE_STREAM:
                view = inflater.inflate(R.layout.stream_entry, parent, false);
                return new StreamHolder(this, view);
            case VIEW_TYPE_CHART:
                view = inflater.inflate(R.layout.chart_view, parent, false);
                return new ChartHolder(this, view);
            case VIEW_TYPE_FOOTER:
                view = inflater.inflate(R.layout.footer_link, parent, false);
                return new FooterHolder(this, view);
            case VIEW_TYPE_LINK:
                view = inflater.inflate(R.layout.link_entry_view, parent, false);
                return new LinkHolder(this, view);
            case VIEW_TYPE_HEADER:
            // Unknown view types share the header layout, which matches the fallback in
            // getItemViewType.
            default:
                view = inflater.inflate(R.layout.article_part_header, parent, false);
                return new HeaderViewHolder(this, view);
        }
    }


    private int adjustPosition(int maybeHeaderPosition) {
        // With a header set, adapter position 3 becomes parts index 2; without a header, positions
        // and indexes are the same.
        return header != null ? maybeHeaderPosition - 1 : maybeHeaderPosition;
    }

    private PositionedItem getPart(int maybeHeaderPosition) {
        return parts.get(adjustPosition(maybeHeaderPosition));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int maybeHeaderPosition) {
        // The branch is chosen by holder class, not by position, so any row whose holder is a
        // HeaderViewHolder is bound with the header.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader(header);
        }
        else {
            PositionedItem part = getPart(maybeHeaderPosition);
            if (holder instanceof RichTextHolder) {
                RichTextHolder richTextHolder = (RichTextHolder) holder;
                richTextHolder.bindText((RichTextEntry) part);
                if(!coverArticle) {
                    // the last text part before an optional footer gets the fade-out gradient
                    int penultimatePosition = parts.size() - 1;
                    // Parts cannot be empty here because a part row is being bound. For example,
                    // with 4 parts and a footer last, index 2 gets the gradient; with no footer,
                    // index 3 does.
                    if (parts.get(penultimatePosition) instanceof FooterPart)
                        --penultimatePosition;
                    // The part index is compared rather than the adapter position, so the header
                    // offset does not shift which part gets the gradient.
                    if (adjustPosition(maybeHeaderPosition) == penultimatePosition)
                        richTextHolder.showGradient();
                }
            }
            else if (holder instanceof QuoteHolder) {
                ((QuoteHolder) holder).bindQuote((QuoteEntry) part);
            }
            else if (holder instanceof PictureHolder) {
                ((PictureHolder) holder).bindPicture((PicturePart) part);
            }
            else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bindVideo((VideoPart) part);
            }
            else if (holder instanceof StreamHolder) {
                StreamHolder streamHolder = (StreamHolder) holder;
                streamHolder.bindStream((StreamPart) part);
                // a stream directly above the footer shows no divider
                int penultimatePosition = parts.size()-1;
                // Because of short-circuiting, the decrement runs only when the last part is a
                // footer. For example, with 5 parts and a footer last, only a stream at index 3
                // hides its divider; a stream in the last position keeps its divider.
                if(parts.get(penultimatePosition) instanceof FooterPart
                        && adjustPosition(maybeHeaderPosition) == --penultimatePosition)
                    streamHolder.hideDivider();
            }
            else if (holder instanceof ChartHolder) {
                ((ChartHolder) holder).bindChart((ChartPart) part);
            }
            else if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).bindFooter((FooterPart) part);
            }
            else if (holder instanceof LinkHolder) {
                ((LinkHolder)holder).bindLink((LinkPart) part);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only chart and stream holders have onStatusUpdated handlers. Keep this check identical
        // to the one on detach, so every holder passed to bus.register is later passed to bus.unregister.
        if (holder instanceof ChartHolder || holder instanceof StreamHolder) {
            // Registration lasts only while the view is attached, so posted events reach the
            // holders that are on screen or attached.
            bus.register(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ChartHolder || holder instanceof StreamHolder) {
            // This uses the same class check as attach, so each registered holder is unregistered
            // once when it leaves the window.
            bus.unregister(holder);
        }
    }

    @Override
    public void call(List<PositionedItem> partList) {
        // Each emitted list replaces the current parts and recomputes chartParts, as setParts
        // does.
        setParts(partList);
    }

    static boolean isTrackPlaying(PlaybackStatus status, Track track) {
        // True only when the status is in the playing state and its track equals the given one.
        // The loading and paused checks below follow the same pattern with their own state flag.
        return status.isPlaying() && status.track.equals(track);
    }

    static boolean isTrackLoading(PlaybackStatus status, Track track) {
        return status.isLoading() && status.track.equals(track);
    }

    static boolean isTrackPaused(PlaybackStatus status, Track track) {
        return status.isPaused() && status.track.equals(track);
    }

}
